package mylife.mystyle.Rest;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Spinner shown while a request is under way.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // The dialog's only content is a spinner.
        setContentView(new ProgressBar(context));
    }
}
