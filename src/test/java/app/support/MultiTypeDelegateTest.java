/*
 * Tests the remaining roles of MultiTypeDelegate under Robolectric: stored messaging data read
 * from shared preferences, member sets collected from a registry snapshot, package signature
 * checks against KnownCertificates, the per-context instance, channel messaging over
 * DartMessenger, permission results, instance providers and heatmap options. Some roles are
 * reached through static methods or the default instance, others by wrapping a target object with
 * a kind number. Static state such as AppContext.context and the certificate registry's context is
 * set by the tests and no test here resets it.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import channels.BinaryMessenger;
import channels.TaskQueueOptions;
import clients.Client;
import config.OptionsHolder;
import constants.Sets;
import contexts.ContextDelegate;
import dart.DartMessenger;
import fragments.FragmentRegistry;
import fragments.PermissionRequest;
import heatmap.HeatmapBuilder;
import heatmap.HeatmapDefaults;
import messaging.AppContext;
import options.Options;
import queue.TaskQueue;
import registry.EntryKey;
import registry.FixedEntry;
import registry.RegistryEntry;
import registry.RegistryOwner;
import registry.RegistrySnapshot;
import sets.ImmutableSet;
import shapes.BuilderOptions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeDelegateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storedMessagesAreReadAndRemoved() {
        // The stored-message role reads preferences through this context, so it is set before the
        // default instance is used.
        AppContext.context = app;
        SharedPreferences prefs = app.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);
        // m1 is JSON with nested data, "bad" is cut off, and notification_ids lists ids separated
        // by commas with a trailing comma.
        prefs.edit().putString("m1", "{\"to\":\"x\",\"data\":{\"k\":[1,{\"a\":\"b\"}]}}").putString("bad", "{")
                .putString("notification_ids", "m0,m1,m2,").commit();
        MultiTypeDelegate messages = MultiTypeDelegate.getDefaultInstance();
        // The stored JSON comes back under the "message" key, with nested objects as maps and
        // arrays as lists.
        Map<String, Object> message = (Map<String, Object>) messages.getStoredMessage("m1").get("message");
        assertEquals("m1", message.get("to"));
        Map<String, Object> nested = Collections.singletonMap("a", "b");
        assertEquals(Collections.singletonMap("k", Arrays.asList(1, nested)), message.get("data"));
        assertNull(messages.getStoredMessage("unknown"));
        // Unknown ids and unparsable JSON both give null rather than an exception.
        assertNull(messages.getStoredMessage("bad"));
        // Removing deletes the entry and cuts its id out of the list, keeping the other ids' order
        // and the trailing comma.
        messages.removeNotification("m1");
        assertFalse(prefs.contains("m1"));
        assertEquals("m0,m2,", prefs.getString("notification_ids", null));
    }

    /**
     * Gathers a set's elements through its iterator so tests compare contents, not order.
     */
    private static Set<Object> members(ImmutableSet set) {
        Set<Object> items = new HashSet<>();
        set.forEach(items::add);
        return items;
    }

    @Test
    public void collectMembersByIndex() {
        EntryKey a = new EntryKey("a");
        EntryKey b = new EntryKey("b");
        ImmutableSet aMembers = Sets.EMPTY.insert(1).insert(2);
        Map<EntryKey, RegistryEntry> entries = new HashMap<>();
        entries.put(a, new RegistryEntry(new RegistryEntry.Details(aMembers)));
        entries.put(b, new RegistryEntry(new RegistryEntry.Details(Sets.EMPTY.insert(2).insert(3).insert(4))));
        Map<Integer, List<EntryKey>> keysById = new HashMap<>();
        // Index 1 lists a, a key with no entry, and a new EntryKey equal to b, so lookup goes by
        // equality.
        keysById.put(1, Arrays.asList(a, new EntryKey("none"), new EntryKey("b")));
        keysById.put(2, Arrays.asList(a));
        keysById.put(3, Arrays.asList(a));
        Map<Integer, FixedEntry> fixed = new HashMap<>();
        fixed.put(2, new FixedEntry(true, "x"));
        fixed.put(3, new FixedEntry(false, "y"));
        MultiTypeDelegate registry = new MultiTypeDelegate(new RegistryOwner(new RegistrySnapshot(entries, keysById, fixed)), 0);
        // Index 1 joins a's members {1, 2} and b's {2, 3, 4}, skipping the missing key, into {1,
        // 2, 3, 4}.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), members(registry.collectMembers(1)));
        // A fixed entry with its flag true gives a set of just its value, "x".
        assertEquals(Collections.singleton("x"), members(registry.collectMembers(2)));
        // A fixed entry with its flag false is passed over and a's members are used.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), members(registry.collectMembers(3)));
        // An index with no keys gives an empty set.
        assertTrue(members(registry.collectMembers(9)).isEmpty());
        // Collecting left a's own set unchanged, since insert makes new sets.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), members(aMembers));
    }

    /**
     * Bytes that match neither known certificate.
     */
    private static final byte[] OTHER = "another certificate".getBytes();

    /**
     * Builds package info whose signing history, set through the Robolectric shadow, holds the
     * given certificates in order.
     */
    private static PackageInfo signedWith(byte[]... certificates) {
        PackageInfo info = new PackageInfo();
        info.packageName = "app.test";
        Signature[] signatures = new Signature[certificates.length];
        for (int i = 0; i < certificates.length; i++) {
            signatures[i] = new Signature(certificates[i]);
        }
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(signatures);
        return info;
    }

    @Test
    public void signatureHistoryIsCheckedAgainstKnownCertificates() {
        byte[] primary = KnownCertificates.certificates[0].getBytes();
        byte[] second = KnownCertificates.certificates[1].getBytes();
        // The primary certificate passes with the flag false and an unknown one fails even with it
        // true; the second known certificate passes only when the flag is true.
        assertTrue(MultiTypeDelegate.isPackageSignatureValid(signedWith(primary), false));
        assertFalse(MultiTypeDelegate.isPackageSignatureValid(signedWith(OTHER), true));
        assertFalse(MultiTypeDelegate.isPackageSignatureValid(signedWith(second), false));
        assertTrue(MultiTypeDelegate.isPackageSignatureValid(signedWith(second), true));
        // Null package info gives false rather than throwing.
        assertFalse(MultiTypeDelegate.isPackageSignatureValid(null, true));
    }

    @Test
    public void signatureCheckFallsBackToSignatures() {
        // Signing history holds an unknown certificate then the primary, while the signatures
        // field holds the second certificate.
        PackageInfo info = signedWith(OTHER, KnownCertificates.certificates[0].getBytes());
        info.signatures = new Signature[]{new Signature(KnownCertificates.certificates[1].getBytes())};
        // The result follows the signatures field: the second certificate passes only with the
        // flag true, though the primary is in the signing history.
        assertTrue(MultiTypeDelegate.isPackageSignatureValid(info, true));
        assertFalse(MultiTypeDelegate.isPackageSignatureValid(info, false));
        // With only unknown signatures, findMatchingSignature gives null.
        info.signatures = new Signature[]{new Signature(OTHER), new Signature(OTHER)};
        assertNull(MultiTypeDelegate.findMatchingSignature(info, KnownCertificates.certificates));
    }

    @Test
    public void getInstanceSetsTheRegistryContextOnce() {
        // The first call records the context in CertificateRegistry; a later call with another
        // context returns the same instance, still holding the first context.
        MultiTypeDelegate first = MultiTypeDelegate.getInstance(app);
        assertSame(app, CertificateRegistry.context);
        assertSame(first, MultiTypeDelegate.getInstance(new android.content.ContextWrapper(app)));
        assertSame(app, first.getValue());
    }

    private static String text(ByteBuffer buffer) {
        // Reads the whole backing array, so it suits only buffers made by wrap over a full array.
        return buffer == null ? null : new String(buffer.array());
    }

    @Test
    public void messengerDeliversToTheChannelsHandler() throws Exception {
        // Wrapped around a DartMessenger, the delegate serves as a BinaryMessenger.
        BinaryMessenger messenger = new MultiTypeDelegate(new DartMessenger(), 0);
        messenger.setHandler("echo", (message, reply) -> reply.reply(ByteBuffer.wrap(("re:" + text(message)).getBytes())));
        List<String> replies = new ArrayList<>();
        // With no task queue the handler runs at once, so its reply is in the list before the next
        // send.
        messenger.send("echo", ByteBuffer.wrap("hi".getBytes()), reply -> replies.add(text(reply)));
        // A channel with no handler replies null, and so does echo once a null handler removes its
        // own.
        messenger.send("unknown", ByteBuffer.wrap("hi".getBytes()), reply -> replies.add(text(reply)));
        messenger.setHandler("echo", null);
        messenger.send("echo", ByteBuffer.wrap("hi".getBytes()), reply -> replies.add(text(reply)));
        assertEquals(Arrays.asList("re:hi", null, null), replies);

        // A handler set with this queue is dispatched to the queue's executor and so runs on
        // another thread; the future waits up to five seconds for it.
        TaskQueue queue = messenger.makeBackgroundTaskQueue(new TaskQueueOptions());
        CompletableFuture<Thread> handlerThread = new CompletableFuture<>();
        messenger.setMessageHandler("bg", (message, reply) -> handlerThread.complete(Thread.currentThread()), queue);
        messenger.sendMessage("bg", null);
        assertNotSame(Thread.currentThread(), handlerThread.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void permissionResultTakesTheOldestRequest() {
        FragmentRegistry fragments = new FragmentRegistry();
        MultiTypeDelegate listener = new MultiTypeDelegate(fragments, 0);
        // A result with no pending request is dropped without an error.
        listener.onResult(Collections.singletonMap("camera", true));
        PermissionRequest newer = new PermissionRequest("b", 2);
        fragments.getPendingRequests().add(new PermissionRequest("a", 1));
        fragments.getPendingRequests().add(newer);
        List<Object> delivered = new ArrayList<>();
        fragments.getStore().getFragments().put("a", new Fragment() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                delivered.addAll(Arrays.asList(requestCode, Arrays.asList(permissions), grantResults[0]));
            }
        });
        // The oldest request, "a" with code 1, is taken off the queue and its fragment gets the
        // permission names and -1 for the denied camera; the newer request stays queued.
        listener.onResult(Collections.singletonMap("camera", false));
        assertEquals(Arrays.asList(newer), new ArrayList<>(fragments.getPendingRequests()));
        assertEquals(Arrays.asList(1, Arrays.asList("camera"), -1), delivered);
    }

    @Test
    public void instancesByKind() {
        // Kind 1 gives the data inside the held options.
        assertEquals("data", new MultiTypeDelegate(new OptionsHolder(new Options("data")), 1).get());
        // Kind 0 builds a Client around the wrapped context.
        Client client = (Client) new MultiTypeDelegate(new ContextDelegate(app), 0).get();
        assertSame(app, client.getContext());
    }

    @Test
    public void heatmapOptionsAreCheckedAndStored() {
        // Kind 7 makes a heatmap builder with radius 20, opacity 0.7 and the default gradient.
        MultiTypeDelegate delegate = new MultiTypeDelegate(7);
        HeatmapBuilder builder = (HeatmapBuilder) delegate.getValue();
        assertEquals(20, builder.getRadius());
        assertEquals(0.7, builder.getOpacity(), 0);
        assertSame(HeatmapDefaults.DEFAULT_GRADIENT, builder.getGradient());
        BuilderOptions options = delegate;
        // Radius 9 and 51 are rejected, as are opacity -0.1, 1.1 and NaN and an empty data list;
        // nothing is stored for a rejected value.
        assertThrows(IllegalArgumentException.class, () -> options.setRadius(9));
        assertThrows(IllegalArgumentException.class, () -> options.setRadius(51));
        assertThrows(IllegalArgumentException.class, () -> options.setOpacity(-0.1));
        assertThrows(IllegalArgumentException.class, () -> options.setOpacity(1.1));
        assertThrows(IllegalArgumentException.class, () -> options.setOpacity(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> options.setData(new ArrayList<>()));
        // Accepted values land on the builder, and the points list is stored as the same object,
        // not copied.
        options.setRadius(10);
        options.setOpacity(1);
        options.setMaxIntensity(3);
        ArrayList<Object> points = new ArrayList<>(Arrays.asList("p"));
        options.setData(points);
        assertEquals(10, builder.getRadius());
        assertEquals(1, builder.getOpacity(), 0);
        assertEquals(3, builder.getMaxIntensity(), 0);
        assertSame(points, builder.getData());
    }
}
