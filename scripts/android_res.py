#!/usr/bin/env python3
"""Does for Maven what the Android Gradle plugin would: unpacks the AARs that Maven copied to target/aar-files,
puts their classes on the class path (target/classes), links the app's res/ and every library's res/ once with
Debian's aapt, writes R for the app and for each library package with the same ids, and the resource APK that
Robolectric reads through com/android/tools/test_config.properties.

Usage: android_res.py <framework-res.apk>   (run from the project root; Maven's exec plugin does)
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
R_TXT = os.path.join(TARGET, "r-txt")
APP_PACKAGE = "com.zentador.gloogloo"

ID_TAG = re.compile(r"<id(\s+name=\"[^\"]+\"\s*)/>")
ATTR_TAG = re.compile(r"<attr\b[^>]*>")
FORMAT = re.compile(r"\s+format=\"[^\"]*\"")


def patch_res(res_dir):
    """aapt v1 reads res written for aapt2 once three spellings are rewritten."""
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = ID_TAG.sub(r'<item type="id"\1/>', text)
            new = ATTR_TAG.sub(lambda m: FORMAT.sub("", m.group(0)) if 'name="android:' in m.group(0) else m.group(0), new)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name in ("META-INF/MANIFEST.MF",) or name.startswith("META-INF/versions/"):
                continue
            z.extract(name, dest)


def unpack(aar):
    out = os.path.join(AARS, os.path.basename(aar)[:-4])
    done = os.path.join(out, ".done")
    if not os.path.exists(done) or os.path.getmtime(done) < os.path.getmtime(aar):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            patch_res(os.path.join(out, "res"))
        open(done, "w").close()
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            extract_jar(jar, CLASSES)
    return out


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    if os.path.exists(path):
        with open(path) as f:
            for line in f:
                parts = line.split(None, 3)
                if len(parts) == 4:
                    symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, keys, linked):
    by_type = {}
    for key in sorted(keys):
        if key in linked:
            by_type.setdefault(key[0], []).append((key[1],) + linked[key])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for name, jtype, value in by_type[rtype]:
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(R_SRC, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main(framework_res):
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(R_SRC, exist_ok=True)
    os.makedirs(R_TXT, exist_ok=True)
    libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar")))]

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "res")):
            command += ["-S", os.path.join(lib, "res")]
    command += ["-A", os.path.join(ROOT, "src", "main", "assets"), "-I", framework_res,
                "-J", R_SRC, "--output-text-symbols", R_TXT, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)

    linked = read_symbols(os.path.join(R_TXT, "R.txt"))
    packages = {}
    for lib in libraries:
        manifest = os.path.join(lib, "AndroidManifest.xml")
        symbols = read_symbols(os.path.join(lib, "R.txt"))
        if symbols and os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            if package != APP_PACKAGE:
                packages.setdefault(package, set()).update(symbols)
    for package, keys in packages.items():
        write_library_r(package, keys, linked)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main(sys.argv[1])
