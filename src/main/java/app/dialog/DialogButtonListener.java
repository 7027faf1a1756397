/*
 * Turns any button click into one call to target.a with a string label chosen only by the kind
 * fixed at construction; the dialog and which arguments are ignored. Several kinds map to the same
 * label, so the label alone does not tell which kind fired.
 */
package app.dialog;

import android.content.DialogInterface;

import y3.h;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final h target;

    public DialogButtonListener(h target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 11 and 13 both send "yes", and kinds 6, 8, 10 and 14 all send "cancel". Any value
        // outside 0 to 18, negatives included, falls to the default and sends "neutral_button".
        switch (kind) {
            case 0 -> target.a("retry");
            case 1 -> target.a("other");
            case 2 -> target.a("ignore");
            case 3 -> target.a("abort");
            case 4 -> target.a("try_again");
            case 5 -> target.a("continue");
            case 6 -> target.a("cancel");
            case 7 -> target.a("ok");
            case 8 -> target.a("cancel");
            case 9 -> target.a("retry");
            case 10 -> target.a("cancel");
            case 11 -> target.a("yes");
            case 12 -> target.a("no");
            case 13 -> target.a("yes");
            case 14 -> target.a("cancel");
            case 15 -> target.a("no");
            case 16 -> target.a("ok");
            case 17 -> target.a("positive_button");
            case 18 -> target.a("negative_button");
            default -> target.a("neutral_button");
        }
    }
}
