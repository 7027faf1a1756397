package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import input.InputTarget;

import textinput.InputConfiguration;
import textinput.TextEditState;

/** Stand-in for the host's text input plugin: the state that the project's code reads and sets. */
public class i_2 {
    public final View a;
    public final InputMethodManager b;
    public InputTarget e = new InputTarget(0, 0);
    public InputConfiguration f;
    public f_2 h;
    public boolean i;
    public boolean p;
    public Rect m;
    public TextEditState o;

    public i_2(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new f_2(null, view);
    }

    /** Resets the connection: no target, no last state. */
    public void d() {
        e = new InputTarget(0, 0);
        o = null;
    }

    /** Takes the configuration of the field being attached. */
    public void e(InputConfiguration configuration) {
        f = configuration;
    }
}
