/*
 * Tests the callback roles of MultiTypeDelegate under Robolectric: one class, built around a
 * different target object and a kind number, acts as renderer listener, tree visitor, key filter,
 * task result callback, event listener, remote call, menu callback and text input handler. Each
 * test builds the target, wraps it, calls the role's method and checks what changed on the target.
 * The xhdpi qualifier fixes the screen density of 2 that the editable rectangle test depends on,
 * and a shadow input method manager counts input restarts so the text tests can see when one is
 * asked for.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Binder;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import autofill.Autofill;
import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import events.PhysicalKey;
import io.flutter.embedding.engine.renderer.j_2;
import io.flutter.plugin.editing.f_2;
import io.flutter.plugin.editing.i_2;
import keyboard.KeyInfo;
import keyboard.KeyboardState;
import keys.KeyHandler;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import menuview.MenuPresenter;
import paths.PathQuery;
import queries.TrackedQuery;
import queries.TrackedQueryStore;
import rendering.RendererHolder;
import service.ServiceClient;
import service.ServiceProxy;
import snapshot.Node;
import sync.SyncRegistry;
import textinput.InputConfiguration;
import textinput.TextEditState;
import tree.Path;
import tree.TaskRunner;
import tree.ValueState;
import tree.WriteTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = MultiTypeDelegateCallbacksTest.CountingInputMethodManager.class)
public class MultiTypeDelegateCallbacksTest {
    /** Counts the input restarts that the text input job asks for. */
    @Implements(InputMethodManager.class)
    public static class CountingInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static and never cleared by the shadow, so a test must zero it before counting.
         */
        static int restarts;

        @Implementation
        @Override
        protected void restartInput(View view) {
            // Counts the request instead of restarting a real input method.
            restarts++;
        }
    }

    @Test
    public void rendererIsAttachedAndDetached() {
        RendererHolder holder = new RendererHolder();
        MultiTypeDelegate listener = new MultiTypeDelegate(holder, 0);
        j_2 renderer = new j_2();
        // Attaching stores the renderer in the holder; detaching sets it back to null.
        listener.onAttached(renderer);
        assertSame(renderer, holder.getRenderer());
        listener.onDetached();
        assertNull(holder.getRenderer());
    }

    private static Path path(String... segments) {
        return new Path(Arrays.asList(segments));
    }

    @Test
    public void treeFoldByKind() {
        SyncRegistry registry = new SyncRegistry();
        registry.getEntries().put(path("a"), "entry");
        MultiTypeDelegate counter = new MultiTypeDelegate(registry, 9);
        // Kind 9 counts visited paths that have a registry entry: "a" has one and "b" none, so the
        // count goes 0, 1, 1.
        Object count = counter.onNodeValue(path("a"), null, 0);
        count = counter.onNodeValue(path("b"), null, count);
        assertEquals(1, count);

        WriteTree empty = new WriteTree(Collections.emptyMap());
        Node node = new Node("v");
        // Kind 14 writes each node under the base path followed by the visited path, here
        // base/x/y, into a new tree it returns.
        WriteTree tree = (WriteTree) new MultiTypeDelegate(path("base"), 14).onNodeValue(path("x", "y"), node, empty);
        assertEquals(Collections.singletonMap(path("base", "x", "y"), node), tree.getWrites());
        // The accumulator tree is left as it was, since addWrite returns a new tree.
        assertTrue(empty.getWrites().isEmpty());

        TrackedQueryStore store = new TrackedQueryStore();
        TrackedQuery open = new TrackedQuery(1, "q1", 5, false, true);
        TrackedQuery done = new TrackedQuery(2, "q2", 6, true, false);
        Map<Long, TrackedQuery> queries = new HashMap<>();
        queries.put(1L, open);
        queries.put(2L, done);
        // Only query 1, the open active one, is saved, and it comes back marked complete; query 2,
        // already complete and inactive, is left out.
        new MultiTypeDelegate(store, 0).onNodeValue(path(), queries, null);
        assertEquals(Collections.singletonMap(1L, new TrackedQuery(1, "q1", 5, true, true)), store.getQueries());
    }

    @Test
    public void keyIsHandledOnlyWhilePressed() {
        PhysicalKey key = new PhysicalKey(4);
        KeyHandler handler = new KeyHandler(null, new KeyHandler.Mapping(Collections.singletonMap(key, new KeyInfo(30))));
        MultiTypeDelegate filter = new MultiTypeDelegate(handler, 0);
        // With no keyboard state the key is not handled.
        assertFalse(filter.isHandled(key));
        handler.setKeyboardState(new KeyboardState());
        // A key counts as handled only while its mapped code, 30 here, not its USB code 4, is in
        // the pressed set.
        assertFalse(filter.isHandled(key));
        handler.getKeyboardState().getPressed().add(30L);
        assertTrue(filter.isHandled(key));
    }

    @Test
    public void taskResultsCompleteTheSource() {
        TaskCompletionSource<String> success = new TaskCompletionSource<>();
        // onSuccess sets the source's result, and onError sets an exception that carries the
        // message.
        new MultiTypeDelegate(success, 0).onSuccess("text");
        assertEquals("text", success.result);
        TaskCompletionSource<String> failure = new TaskCompletionSource<>();
        new MultiTypeDelegate(failure, 0).onError("broken");
        assertEquals("broken", failure.exception.getMessage());
    }

    @Test
    public void listenEventSetsTheQueryStateWhenRun() {
        List<Runnable> posted = new ArrayList<>();
        PathQuery query = new PathQuery();
        ValueState current = new ValueState("now");
        // onEvent only posts a task to the runner, so the query's state is unchanged until that
        // task runs.
        new MultiTypeDelegate(new TaskRunner(posted::add), 0).onEvent(query, null, new ValueState("before"), current);
        assertNull(query.getState());
        posted.get(0).run();
        assertSame(current, query.getState());
    }

    @Test
    public void remoteCallSendsTheRequestOneWay() {
        List<String> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the parcel opens with the descriptor the proxy
                // was built with.
                data.enforceInterface("test.IService");
                received.add(code + " " + flags + " " + data.readInt() + " " + data.readInt());
                return true;
            }
        };
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        ServiceClient client = new ServiceClient(new ServiceProxy(remote, "test.IService"));
        // The call must reach the binder once as transaction 1 with flag 1, FLAG_ONEWAY, carrying
        // the ints 1 and 42, and complete the source with a null result.
        new MultiTypeDelegate(new w_2(42), 0).accept(client, source);
        assertEquals(Arrays.asList("1 1 1 42"), received);
        assertTrue(source.complete);
        assertNull(source.result);
    }

    @Test
    public void menusOpenAndClose() {
        List<Object> calls = new ArrayList<>();
        MenuCallback callback = new MenuCallback() {
            @Override
            public boolean onOpenSubMenu(MenuModel subMenu) {
                calls.add(subMenu);
                return true;
            }

            @Override
            public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
                calls.add(allMenusAreClosing);
            }
        };
        MenuModel root = new MenuModel();
        MenuPresenter presenter = new MenuPresenter(root, callback);
        MultiTypeDelegate menus = new MultiTypeDelegate(presenter, 0);
        // The submenu's root, reached through its parent submenu, is root.
        SubMenuModel subMenu = new SubMenuModel("item", new SubMenuModel("parent", root));
        // Opening the root menu itself gives false and is not reported to the callback.
        assertFalse(menus.onOpenSubMenu(root));
        // A submenu is passed on to the callback, whose true answer is returned.
        assertTrue(menus.onOpenSubMenu(subMenu));
        // Closing a submenu with allMenusAreClosing true closes the root menu and reports the flag
        // to the callback.
        menus.onCloseMenu(subMenu, true);
        assertTrue(root.getClosed());
        assertEquals(Arrays.asList(subMenu, true), calls);
        presenter.setCallback(null);
        // With the callback cleared, opening a submenu gives false.
        assertFalse(menus.onOpenSubMenu(subMenu));
    }

    @Test
    public void textInputAttachesAndRestartsOnlyOnChangedComposing() {
        i_2 plugin = new i_2(new View(RuntimeEnvironment.getApplication()));
        f_2 oldState = plugin.h;
        MultiTypeDelegate input = new MultiTypeDelegate(plugin, 0);
        TextEditState autofilled = new TextEditState("abc", 1, 3);
        InputConfiguration configuration = new InputConfiguration(new Autofill(autofilled));
        plugin.m = new Rect();
        // Attaching with client id 7 must store the configuration and an input target of type 2
        // and id 7, seed a new edit state from the autofill state with the plugin as its only
        // listener and off the old state, set i to true and m to null.
        input.attachInputConnection(7, configuration);
        assertSame(configuration, plugin.f);
        assertEquals(new input.InputTarget(2, 7), plugin.e);
        assertSame(autofilled, plugin.h.state);
        assertEquals(Arrays.asList(plugin), plugin.h.listeners);
        assertFalse(oldState.listeners.contains(plugin));
        assertTrue(plugin.i);
        assertNull(plugin.m);

        // Zeroed here because the counter is static and outlives earlier tests.
        CountingInputMethodManager.restarts = 0;
        // The first update after attaching restarts input once.
        input.updateEditingValue(autofilled);
        assertEquals(1, CountingInputMethodManager.restarts);
        TextEditState moved = new TextEditState("xxbc", 2, 4);
        // "xxbc" composes "bc" over 2 to 4, the same text that "abc" composed over 1 to 3, and no
        // restart is expected.
        input.updateEditingValue(moved);
        assertEquals(1, CountingInputMethodManager.restarts);
        // Without a restart the new state is still recorded on the plugin and its edit state.
        assertSame(moved, plugin.o);
        assertSame(moved, plugin.h.state);
        // "xxbd" composes "bd" over the same range, a changed composing text, so input restarts.
        input.updateEditingValue(new TextEditState("xxbd", 2, 4));
        assertEquals(2, CountingInputMethodManager.restarts);
    }

    private static double[] translation(double x, double w) {
        // A column-major 4x4 matrix with the x translation in slot 12 and w in slot 15.
        return new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, 0, 0, w};
    }

    @Test
    public void editableRectCoversTheTransformedBox() {
        i_2 plugin = new i_2(new View(RuntimeEnvironment.getApplication()));
        MultiTypeDelegate input = new MultiTypeDelegate(plugin, 0);
        // Corners map to x 10.3 and 110.6; at density 2 that is 20.6 and 221.2, rounded outward to
        // 20 and 222, and height 50 becomes 100.
        input.updateEditableRect(100.3, 50, translation(10.3, 1));
        assertEquals(new Rect(20, 0, 222, 100), plugin.m);
        // The result shows the division by w: 100 by 50 halves to 50 by 25, and density 2 brings
        // it back to 100 by 50.
        input.updateEditableRect(100, 50, translation(0, 2));
        assertEquals(new Rect(0, 0, 100, 50), plugin.m);
    }
}
