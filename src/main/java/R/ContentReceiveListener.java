/*
 * Inserts received clip content into a TextView's editable text. Payloads whose source is 2 are
 * returned unchanged. Otherwise each clip item is converted to text, plain or styled according to
 * the flags. The first non-null text replaces the current selection, and every later one is
 * appended after a newline at the cursor.
 */
package R;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import viewcompat.ContentInfoCompat;
import viewcompat.OnReceiveContentListener;

public final class ContentReceiveListener implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        boolean isLoggable = Log.isLoggable("ReceiveContent", 3);
        if (isLoggable) {
            Objects.toString(payload);
        }
        // A source of 2 is handed back untouched to the caller.
        int source = payload.a.getSource();
        ContentInfoCompat.Compat compat = payload.a;
        if (source == 2) {
            return payload;
        }
        ClipData clipData = compat.getClip();
        int flags = compat.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        int replaced = 0;

        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item itemAt = clipData.getItemAt(index);
            CharSequence coerceToText = (flags & 1) != 0 ? itemAt.coerceToText(context) : itemAt.coerceToStyledText(context);
            // Plain text was requested, so styling spans are dropped
            if ((flags & 1) != 0 && coerceToText instanceof Spanned) {
                coerceToText = coerceToText.toString();
            }
            if (coerceToText != null) {
                if (replaced == 0) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Taking min and max makes a reversed selection work, and clamping at 0
                    // handles a negative offset when there is no selection.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is moved to the end of the range before replacing, so it sits
                    // after the inserted text and later items follow it.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    replaced = 1;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        // Returns null once the clip has been processed, even when no item produced text.
        return null;
    }
}
