// Stand-in for the Facebook SDK (HttpMethod), written for this project.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
