// Stand-in for TagsEditText (mabbas007), written for this project.
package mabbas007.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** A text field for entering tags. */
public class TagsEditText extends AppCompatAutoCompleteTextView {
    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
