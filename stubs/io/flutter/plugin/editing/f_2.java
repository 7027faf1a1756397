package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;

import textinput.TextEditState;

/** Stand-in for the host's editing state of one text field, with its listeners. */
public class f_2 {
    public final View view;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public TextEditState state;

    public f_2(TextEditState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void f(TextEditState state) {
        this.state = state;
    }

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }
}
