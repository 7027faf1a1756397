/*
 * Runs under Robolectric as a printed walkthrough rather than a checked test, since nothing is
 * asserted and results go to standard output. It seeds shared preferences with one stored message,
 * then reads and removes it through the default MultiTypeDelegate. It then configures a second
 * delegate's heatmap builder, tries an opacity of 2, and clicks a dialog button listener.
 */
package example;

import android.app.Application;
import android.content.Context;

import app.dialog.DialogButtonListener;
import app.support.MultiTypeDelegate;
import heatmap.HeatmapBuilder;
import messaging.AppContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a caller uses a few of the helpers; run by README's example command. */
@RunWith(RobolectricTestRunner.class)
public class UsageExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The static context is assigned before any helper below runs, so code that reads
        // AppContext.context sees this test Application.
        AppContext.context = app;
        // commit() writes synchronously, so the seeded message and its id list "msg-1," are in
        // place before getDefaultInstance reads them.
        app.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putString("msg-1", "{\"notification\":{\"title\":\"Hello\"},\"tags\":[\"a\",\"b\"]}")
                .putString("notification_ids", "msg-1,").commit();
        MultiTypeDelegate messages = MultiTypeDelegate.getDefaultInstance();
        System.out.println("stored message: " + messages.getStoredMessage("msg-1"));
        messages.removeNotification("msg-1");
        // The same lookup as above is repeated, so the two printed lines show the effect of
        // removeNotification.
        System.out.println("after removal: " + messages.getStoredMessage("msg-1"));

        MultiTypeDelegate heatmap = new MultiTypeDelegate(7);
        heatmap.setRadius(35);
        heatmap.setData(new ArrayList<>(Arrays.asList("point")));
        // The cast holds only because this delegate's getValue returns a HeatmapBuilder.
        HeatmapBuilder builder = (HeatmapBuilder) heatmap.getValue();
        System.out.println("heatmap: radius " + builder.getRadius() + ", opacity " + builder.getOpacity()
                + ", points " + builder.getData());
        try {
            // An IllegalArgumentException is expected here, and the catch keeps the walkthrough
            // going to the dialog step.
            heatmap.setOpacity(2);
        } catch (IllegalArgumentException e) {
            System.out.println("opacity 2 refused: " + e.getMessage());
        }

        new DialogButtonListener(label -> System.out.println("dialog button: " + label), 11).onClick(null, 0);
    }
}
