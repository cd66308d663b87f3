/*
 * Fetches the TextClassificationManager service from the view's context and returns its
 * classifier. When that service lookup returns null, TextClassifier.NO_OP is returned in its
 * place.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextClassifierHelper {
    @NonNull
    public static TextClassifier getTextClassifier(@NonNull TextView textView) {
        TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
        return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
    }
}
