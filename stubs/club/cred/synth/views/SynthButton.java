// Stand-in for CRED Synth's SynthButton (club.cred:synth, neumorphic buttons), which no registry
// here serves: a plain button.
package club.cred.synth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SynthButton extends Button {

    public SynthButton(Context context) {
        super(context);
    }

    public SynthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
