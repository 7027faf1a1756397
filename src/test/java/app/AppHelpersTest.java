/*
 * Tests small helpers of the app under Robolectric: dialog buttons labelled by kind, runnables
 * that forward to an event sink, request codes, result replies and parcelable saved states. Each
 * helper is built with a kind number that picks its behaviour, so most tests loop over kinds or
 * build one instance per kind and compare the whole output.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;

import app.dialog.DialogButtonListener;
import app.functions.ClearRunnable;
import app.functions.ErrorCode;
import app.functions.EventForwarder;
import app.functions.ForwardDataRunnable;
import app.functions.FunctionsException;
import app.functions.RequestCodeSupplier;
import app.functions.ResultHandler;
import app.parcel.EmptySavedState;
import app.parcel.ParcelableStateCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @Test
    public void dialogButtonSendsItsKindsLabel() {
        List<String> labels = new ArrayList<>();
        // Kind 0 gives "retry", 17 to 19 give the three button labels, and -1, a kind with no
        // label of its own, falls back to the neutral label.
        for (int kind : new int[]{0, 17, 18, 19, -1}) {
            new DialogButtonListener(labels::add, kind).onClick(null, 0);
        }
        assertEquals(Arrays.asList("retry", "positive_button", "negative_button", "neutral_button", "neutral_button"),
                labels);
    }

    @Test
    public void postedRunnablesDeliverToTheSinkWhenTheLooperRuns() {
        List<Object> events = new ArrayList<>();
        EventForwarder owner = new EventForwarder(new host.EventSink() {
            @Override
            public void a() {
                events.add("end");
            }

            @Override
            public void c(Object event) {
                events.add(event);
            }
        });
        HashMap<String, Object> data = new HashMap<>();
        data.put("k", 1);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ForwardDataRunnable(owner, data, 0));
        handler.post(new ClearRunnable(owner, 1));
        // Posting only queues the runnables; nothing reaches the sink until the main looper is
        // idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The forwarded map arrives first and the clear runnable's end marker second, in posting
        // order.
        assertEquals(Arrays.asList(data, "end"), events);
    }

    @Test
    public void requestCodesByKind() {
        int[] codes = new int[9];
        for (int kind = 0; kind < 9; kind++) {
            // Kinds 0 to 8 each give an ErrorCode, several kinds sharing code 1.
            codes[kind] = ((ErrorCode) new RequestCodeSupplier(kind).invoke()).code;
        }
        assertArrayEquals(new int[]{0, 1, 1, 1, 1, 2, 4, 3, 5}, codes);
        // Kind 9 gives a plain Integer instead, checked only against its lower bound of 65536.
        int random = (Integer) new RequestCodeSupplier(9).invoke();
        assertTrue(random >= 65536);
    }

    private static List<Object> reply(int kind, Object value) {
        List<Object> replies = new ArrayList<>();
        // Runs the handler on one wrapped value, requires it to return Unit and to pass the
        // listener a reply, and gives back the first reply as a list.
        assertSame(kotlin.Unit.INSTANCE, new ResultHandler(replies::add, kind).invoke(new f4.f_2(value)));
        return (List<Object>) replies.get(0);
    }

    @Test
    public void resultHandlerRepliesWithValueOrNull() {
        // Kind 1 replies with the value itself, while kinds 0 and 2 reply with a single null.
        assertEquals(Arrays.asList("v"), reply(1, "v"));
        assertEquals(Arrays.asList((Object) null), reply(0, "v"));
        assertEquals(Arrays.asList((Object) null), reply(2, "v"));
    }

    @Test
    public void resultHandlerTurnsFailuresIntoThreeItems() {
        HashMap<String, Object> details = new HashMap<>();
        FunctionsException functionsError = new FunctionsException("m", details);
        // A failure becomes three items, code, message and details; a FunctionsException under
        // kind 0 takes the fixed code "firebase_functions".
        assertEquals(Arrays.asList("firebase_functions", "m", details), reply(0, new f4.e_2(functionsError)));
        for (int kind = 2; kind <= 4; kind++) {
            // Kinds 2 to 4 keep the error's own code, message and details.
            assertEquals(Arrays.asList("c", "m", details), reply(kind, new f4.e_2(new O3.i_2("c", "m", details))));
        }
        for (int kind = 5; kind <= 7; kind++) {
            // Kinds 5 to 7 keep code and message but give null details.
            assertEquals(Arrays.asList("c", "m", null), reply(kind, new f4.e_2(new P3.d("c", "m"))));
        }
        // Any other exception, here under kind 1, gives its simple class name, its toString, and a
        // text that starts with its cause and stack trace.
        List<Object> other = reply(1, new f4.e_2(new IllegalStateException("bad")));
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: bad"), other.subList(0, 2));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: bad"));
    }

    @Test
    public void emptySavedStateRoundTrips() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(EmptySavedState.EMPTY, 0);
        parcel.setDataPosition(0);
        // Reading back gives the EMPTY singleton itself, not a new object.
        assertSame(EmptySavedState.EMPTY, parcel.readParcelable(getClass().getClassLoader()));
    }

    @Test
    public void savedStateCreatorsByKind() {
        Parcel nested = Parcel.obtain();
        nested.writeParcelable(EmptySavedState.EMPTY, 0);
        nested.setDataPosition(0);
        // The parcel holds EMPTY where kind 0 expects a null nested state, so it throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ParcelableStateCreator(0).createFromParcel(nested));
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.setDataPosition(0);
        // Kind 1, given a null nested state and a null loader, makes an e0.B_2 whose super state
        // is EMPTY_STATE.
        AbsSavedState state = (AbsSavedState) new ParcelableStateCreator(1).createFromParcel(empty, null);
        assertTrue(state instanceof e0.B_2);
        assertSame(AbsSavedState.EMPTY_STATE, state.getSuperState());
        // Rewinding lets kind 2 read the same null nested state again.
        empty.setDataPosition(0);
        assertTrue(new ParcelableStateCreator(2).createFromParcel(empty) instanceof l.D0_2);
        // newArray must give arrays of each kind's own class, not plain Parcelable arrays.
        assertTrue(new ParcelableStateCreator(0).newArray(1) instanceof EmptySavedState[]);
        assertTrue(new ParcelableStateCreator(1).newArray(1) instanceof e0.B_2[]);
        assertTrue(new ParcelableStateCreator(2).newArray(1) instanceof l.D0_2[]);
    }
}
