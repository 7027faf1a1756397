/*
 * MultiTypeDelegate packs many small, unrelated callbacks into one class. Each instance keeps a
 * kind number and one value object, and most methods cast that value to the type their role needs
 * and forward to it, so calling a method that doesn't fit the instance's value fails at the cast.
 * The secondary constructors set the kind (0 for an application context, 2 for a string, 5 for an
 * AtomicBoolean, 7 for a preset heatmap builder, 8 for a wrapped item listener, 28 for a payload).
 * Only get and onNodeValue branch on it. The companion holds lazily built shared instances and
 * static helpers that turn JSON into maps and lists and check a package's signing certificates
 * against known certificate sets. The stored-message methods keep their data in a private
 * SharedPreferences file that getSharedPreferences creates on first use and caches in value.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.view.View

import autofill.Autofill

import channels.BinaryMessenger
import channels.MessageHandler
import channels.Reply
import channels.TaskQueueOptions

import clients.Client

import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.internal.G_2
import com.google.android.gms.common.internal.w_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.common.zzad
import com.google.android.gms.internal.common.zzah
import com.google.android.gms.internal.common.zzr
import com.google.android.gms.tasks.TaskCompletionSource

import config.OptionsHolder
import configs.Config
import constants.Sets
import contexts.ContextDelegate
import dart.DartMessenger
import events.PhysicalKey
import factories.Factory

import fragments.FragmentRegistry
import fragments.PermissionRequest

import gradient.Gradient

import heatmap.HeatmapBuilder
import heatmap.HeatmapDefaults

import input.InputTarget

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

import keyboard.KeyFilter
import keyboard.KeyInfo
import keyboard.KeyboardState

import keys.KeyHandler

import kotlin.math.ceil

import listeners.ResultListener

import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel

import menuview.ItemListener
import menuview.MenuPresenter
import menuview.MenuViewListener

import messaging.AppContext

import options.Options

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import paths.PathQuery
import payload.Payload
import providers.InstanceProvider

import queries.TrackedQuery
import queries.TrackedQueryStore

import queue.TaskQueue

import registry.EntryKey
import registry.RegistryEntry
import registry.RegistryOwner
import registry.RegistrySnapshot

import rendering.RendererHolder
import rendering.RendererListener

import results.ResultCallback

import service.ServiceClient
import service.ServiceProxy

import sets.ImmutableSet
import sets.SetIterator

import shapes.BoundsTracker
import shapes.BuilderOptions

import snapshot.Node
import suppliers.ValueSupplier

import sync.EventListener
import sync.SyncRegistry

import textinput.InputConfiguration
import textinput.TextEditState

import tree.ChangeTask
import tree.Path
import tree.Registration
import tree.TaskRunner
import tree.TreeVisitor
import tree.ValueState
import tree.WriteTree

import wrappers.Wrapper

/**
 * One class for several small roles; [kind] tells which role an instance plays and [value]
 * holds the object it works on.
 */
class MultiTypeDelegate  constructor(
    var value: Any?,
    val kind: Int
) : ResultListener,
    InstanceProvider,
    KeyFilter,
    EventListener,
    ResultCallback,
    BuilderOptions,
    TreeVisitor,
    ValueSupplier,
    v_2,
    MenuCallback,
    MenuViewListener,
    RendererListener,
    BinaryMessenger {




    /**
     * Opens the private preferences file on the first call and caches it in value, so later calls
     * reuse the same object; value must be null or a SharedPreferences, otherwise the cast on
     * return fails.
     */
    fun getSharedPreferences(): SharedPreferences {
        if(value == null){
            value = AppContext.context.getSharedPreferences("io.flutter.plugins.firebase.messaging",Context.MODE_PRIVATE)
        }
        return value as SharedPreferences
    }

    /**
     * Reads the JSON string stored under messageId and returns it wrapped as {message: data},
     * where data is the parsed object with "to" set to messageId. For example, a stored {"a":1}
     * under m1 gives {message={a=1, to=m1}}. Returns null both when nothing is stored and when the
     * text is not valid JSON; in that case the parse error is only printed.
     */
    fun getStoredMessage(messageId: String): HashMap<String, Any?>? {
        val sharedPref = getSharedPreferences()
        val message = sharedPref.getString(messageId, null) ?: return null
        try {
            val response: HashMap<String, Any?> = HashMap(1)
            val data = convertJsonObject(JSONObject(message))
            // Overwrites any "to" key that the stored JSON already had.
            data["to"] = messageId
            response["message"] = data

            return response
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the fixed value registered for [index] as a one-element set, or else the union of
     * the member sets of all entries listed under [index].
     */
    fun collectMembers(index: Int): ImmutableSet {
        val state: RegistrySnapshot = (value as RegistryOwner).getSnapshot()
        val entries = state.entries
        val keysById = state.keysById
        val fixedEntry = state.fixedEntries.get(index)
        var result: ImmutableSet
        // A fixed entry wins outright: its single value is returned and the keyed entries are not
        // consulted. An entry that exists but is not fixed falls through to the union.
        if (fixedEntry != null && fixedEntry.isFixed) {
            result = Sets.EMPTY.insert(fixedEntry.value)
        } else {
            result = Sets.EMPTY
            // An index with no key list yields the empty set.
            if (keysById.containsKey(index)) {
                for (key in keysById.get(index) as List<EntryKey>) {
                    // Keys with no entry are skipped rather than failing.
                    if (entries.containsKey(key)) {
                        var other: ImmutableSet = (entries.get(key) as RegistryEntry).details.members
                        // Insert the smaller set into the larger one.
                        if (result.map.size() >= other.map.size()) {
                            // After the swap, result is always the smaller set and other the
                            // larger. For example, with result holding 7 members and other 3, the
                            // 3 members are inserted into the 7-member set, which costs 3 inserts
                            // instead of 7. A tie also swaps, which costs the same.
                            val swap = other
                            other = result
                            result = swap
                        }
                        val iterator: Iterator<*> = result.iterator()
                        while (true) {
                            // The loop tests for more elements through the SetIterator's delegate,
                            // while next() is taken from the wrapper itself.
                            val setIterator = iterator as SetIterator
                            if (!setIterator.delegate.hasNext()) {
                                break
                            }
                            other = other.insert(setIterator.next())
                        }
                        // The grown larger set becomes the running union for the next key.
                        result = other
                    }
                }
            }
        }
        return result
    }

    /**
     * Deletes the stored message, then drops its id from the comma-separated notification_ids
     * list. For example, "a,b,a" with messageId a becomes "b". The two edits are applied one after
     * the other, and an empty id list returns early and is left as it is.
     */
    fun removeNotification(messageId: String) {
        val sharedPref = getSharedPreferences()
        sharedPref.edit().remove(messageId).apply()
        val messageIds = sharedPref.getString("notification_ids", "")!!
        if (messageIds.isEmpty()) {
            return
        }

        // Every occurrence of the id is removed; if it was the only id, the stored list becomes
        // the empty string.
        val ids = messageIds.split(",").filter { it != messageId }.joinToString(",")
        sharedPref.edit().putString("notification_ids", ids).apply()
    }

    companion object {
        @JvmField
        var fallbackInstance: MultiTypeDelegate?=null
        /**
         * Shared instance that getInstance builds under the class lock; it has kind 0 and holds
         * the application context as value.
         */
        @JvmField
        var instance: MultiTypeDelegate?=null
        /**
         * Built lazily by getDefaultInstance with kind 4 and no value.
         */
        @JvmField
        var defaultInstance:  MultiTypeDelegate?=null

        /**
         * Copies a JSON array into an ArrayList in index order, recursing into nested arrays and
         * objects, so the result holds only lists, maps and leaf values. A JSON null stays as
         * JSONObject.NULL, since org.json returns that sentinel from get.
         */
        @JvmStatic
        fun convertJsonArray(jsonArray: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()

            for (i in 0 until jsonArray.length()) {
                var value = jsonArray.get(i)
                if (value is JSONArray) {
                    value = convertJsonArray(value)
                } else if (value is JSONObject) {
                    value = convertJsonObject(value)
                }

                list.add(value)
            }

            return list
        }

        /**
         * Copies a JSON object into a HashMap key by key, converting nested arrays and objects
         * through convertJsonArray and itself. Key order is not kept, because HashMap has none.
         */
        @JvmStatic
        fun convertJsonObject(
            `object`: JSONObject
        ): HashMap<String?, Any?> {
            val map = HashMap<String?, Any?>()

            for (key in `object`.keys()) {
                var value = `object`.get(key)

                if (value is JSONArray) {
                    value = convertJsonArray(value)
                } else if (value is JSONObject) {
                    value = convertJsonObject(value)
                }

                map[key] = value
            }

            return map
        }

        /**
         * Decides whether a package is signed by one of the known certificates. For the two listed
         * package names, useCertificates stays true only when the app carries the system or
         * updated-system flag; for any other package the flag passes through unchanged. True
         * compares against all known certificate bytes, false only against the primary set. When
         * the try block throws IllegalArgumentException, as it does for an empty history, the
         * result comes from findMatchingSignature instead.
         */
        @JvmStatic
        fun isPackageSignatureValid(packageInfo: PackageInfo?, useCertificates: Boolean): Boolean {
            var useCertificates: Boolean = useCertificates
            // A missing PackageInfo is never valid.
            if (packageInfo == null) {
                return false
            }
            if (useCertificates) {
                if (packageInfo.packageName == "com.android.vending" || packageInfo.packageName == "com.google.android.gms") {
                    val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
                    useCertificates = applicationInfo != null && (applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
                }
            }
            try {
                val expectedArray: zzah =
                    if (useCertificates) KnownCertificates.allCertificateBytes else KnownCertificates.primaryCertificateBytes
                val certHistory: zzah
                // Before Android P, only the legacy signatures array is read, and only when it
                // holds exactly one signature; zero or several signatures leave signatureBytes
                // null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    val signatures: Array<Signature>? = packageInfo.signatures
                    var signatureBytes: ByteArray? = null
                    if (signatures != null && signatures.size == 1) {
                        signatureBytes = signatures[0].toByteArray()
                    }
                    certHistory = if (signatureBytes != null) {
                        zzah.zzk(signatureBytes)
                    } else {
                        zzah.zzj()
                    }
                } else {
                    zzr.zza(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    // From Android P on, the signing-certificate history is read, so a package
                    // whose key was rotated can match on any certificate in that history. A
                    // package with several signers is not read.
                    val signingInfo: SigningInfo? = packageInfo.signingInfo
                    certHistory =
                        if ((signingInfo != null) && (!signingInfo.hasMultipleSigners()) && (signingInfo.signingCertificateHistory != null)
                        ) {
                            val historyBuilder: zzad = zzad()
                            for (signature in signingInfo.signingCertificateHistory) {
                                historyBuilder.zzb(signature.toByteArray())
                            }
                            historyBuilder.zzd()
                        } else {
                            zzah.zzj()
                        }
                }
                // An empty history is turned into IllegalArgumentException so that the catch block
                // below takes the fallback path.
                if (certHistory.isEmpty()) {
                    throw IllegalArgumentException("Unable to obtain package certificate history.")
                }
                // Compares every history entry with every expected certificate byte for byte; the
                // first equal pair returns true.
                for (signatureBytes in certHistory.zzh()) {
                    for (expectedBytes in expectedArray) {
                        if (Arrays.equals(
                                signatureBytes as ByteArray?,
                                expectedBytes
                            )
                        ) {
                            return true
                        }
                    }
                }
                return false
            } catch (e: IllegalArgumentException) {
                Log.i("GoogleSignatureVerifier", "package info is not set correctly")

                // The fallback checks the legacy signature against all known certificates when
                // useCertificates is true, and otherwise only against the first one. A match falls
                // through to the final return true.
                val sign =
                    if (useCertificates) findMatchingSignature(packageInfo, *KnownCertificates.certificates) else findMatchingSignature(
                        packageInfo,
                        KnownCertificates.certificates[0]
                    )
                if (sign == null) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns the first candidate equal to the package's single legacy signature, which is
         * wrapped as a ByteArrayCertificate for the comparison. A package with no signatures
         * array, with a count other than one, or with a signature that matches no candidate yields
         * null.
         */
        @JvmStatic
        fun findMatchingSignature(
            packageInfo: PackageInfo,
            vararg input: SigningCertificate
        ): SigningCertificate? {
            if(packageInfo.signatures != null){
                if  (packageInfo.signatures!!.size != 1) {

                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val  certificate = ByteArrayCertificate(packageInfo.signatures!![0].toByteArray())
                for (i in input.indices) {
                    if(input[i] == certificate){
                        return  input[i]
                    }

                }
            }
            return null
        }


        /**
         * Returns the process-wide instance, creating it on the first call under the class lock.
         * That first creation also stores the application context in CertificateRegistry unless
         * one is already there, in which case it only logs a warning. Later calls return the
         * cached instance whatever context they pass.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiTypeDelegate {
            G_2.g(context)
            synchronized(MultiTypeDelegate::class.java) {
                if (instance == null) {
                    val lookup: CertificateLookup = CertificateRegistry.lookup
                    synchronized(CertificateRegistry::class.java) {
                        if (CertificateRegistry.context == null) {
                            CertificateRegistry.context = context.applicationContext
                        } else {
                            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already")
                        }
                    }
                    instance = MultiTypeDelegate(context)
                }
            }
            return instance as MultiTypeDelegate
        }


        /**
         * Creates the kind 4 instance with no value on the first call and returns that same object
         * afterwards.
         */
        @JvmStatic
        fun getDefaultInstance(): MultiTypeDelegate {
            if (defaultInstance == null) {
                defaultInstance = MultiTypeDelegate(4)
            }
            return defaultInstance as MultiTypeDelegate
        }
    }

    /**
     * Forwards to the DartMessenger held in value. The next two overrides do the same, and
     * sendMessage and setHandler further down are shorthands that pass null for the reply or the
     * task queue.
     */
    override fun setMessageHandler(
        channel: String,
        handler: MessageHandler?,
        taskQueue: TaskQueue?,
    ) {
        (value as DartMessenger).setMessageHandler(channel, handler, taskQueue)
    }

    override fun send(
        channel: String,
        message: ByteBuffer?,
        callback: Reply?,
    ) {
        (value as DartMessenger).send(channel, message, callback)
    }

    override fun makeBackgroundTaskQueue(options: TaskQueueOptions): TaskQueue? {
        return (value as DartMessenger).makeBackgroundTaskQueue(options)
    }

    /**
     * Delivers a permission result to the fragment that asked for it. The result map's keys become
     * the permission array and its values the grant codes; the keys and values of one map iterate
     * in matching order, so index i of both arrays refers to the same permission. For example,
     * {CAMERA=true, MIC=false} gives [PERMISSION_GRANTED, PERMISSION_DENIED].
     */
    override fun onResult(result: Any?) {
        val permissionResults: Map<String, Boolean?> = result as Map<String, Boolean?>
        val fragmentRegistry: FragmentRegistry =
            value as FragmentRegistry
        val permissions: Array<String> = permissionResults.keys.toTypedArray()
        val granted = ArrayList<Any?>(permissionResults.values)
        val grantResults = IntArray(granted.size)
        for (i in granted.indices) {
            grantResults[i] = if (granted[i] as Boolean) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }

        // The oldest pending request is taken, so results are matched to requests first in, first
        // out; with none pending, the result is dropped with a warning.
        val pendingRequest: PermissionRequest? = fragmentRegistry.pendingRequests.pollFirst()
        if (pendingRequest == null) {
            Log.w(
                "FragmentManager",
                "No permissions were requested for $this"
            )
            return
        }

        val who: String = pendingRequest.who
        // The request names its fragment by its who string. If no fragment has that string, the
        // result is logged and discarded, and the request stays removed from the queue.
        val fragment = fragmentRegistry.store.findByWho(who)
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who"
            )
        } else {
            fragment.onRequestPermissionsResult(pendingRequest.requestCode, permissions, grantResults)
        }
    }

    /**
     * Kind 1 returns the data of the options held by an OptionsHolder. Every other kind treats
     * value as a ContextDelegate and builds a new Client on each call, so callers never share one.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                val  options  =   (value as OptionsHolder).options as Options
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "options")
                return  options.data
            }else->{
                val context = (value as ContextDelegate).value
                val  factory = Factory(5)
                val  config  = Config()
                return  Client(context, factory, config)
            }
        }


    }


    /**
     * The heatmap setters below write into the HeatmapBuilder held in value, which kind 7 creates
     * with radius 20, opacity 0.7 and the default gradient.
     */
    override fun setGradient(gradient: Gradient) {
        val builder: HeatmapBuilder = (value as HeatmapBuilder)
        builder.gradient = gradient
    }


    override fun setData(points: ArrayList<*>) {
        val builder:  HeatmapBuilder = (value as HeatmapBuilder)
        builder.data = points
        // An empty list throws IllegalArgumentException.
        if (points.isEmpty()) {
            throw IllegalArgumentException("No input points.")
        }
    }

    override fun setRadius(radius: Int) {
        val builder: HeatmapBuilder = (value as HeatmapBuilder)
        builder.radius = radius
        // The accepted radius is 10 to 50 inclusive: 10 and 50 pass, 9 and 51 throw.
        if (10 > radius || radius >= 51) {
            throw IllegalArgumentException("Radius not within bounds.")
        }
    }

    override fun setOpacity(opacity: Double) {
        val builder: HeatmapBuilder = (value as HeatmapBuilder)
        builder.opacity = opacity
        // Opacity must lie in [0, 1]; NaN also fails this check, because every comparison with NaN
        // is false.
        if (!(0.0 <= opacity && opacity <= 1.0)) {
            throw IllegalArgumentException("Opacity must be in range [0, 1]")
        }
    }

    override fun setMaxIntensity(intensity: Double) {
        val builder: HeatmapBuilder = (value as  HeatmapBuilder)
        builder.maxIntensity = intensity
    }

    /**
     * Clears the renderer reference in the RendererHolder; onAttached below sets it again.
     */
    override fun onDetached() {
        (value as RendererHolder).renderer = null
    }

    override fun onAttached(renderer: io.flutter.embedding.engine.renderer.j_2) {
        (value as RendererHolder).renderer = renderer
    }


    override fun sendMessage(channel: String, message: ByteBuffer?) {
        (value as DartMessenger).send(channel,message,null)
    }

    override fun setHandler(channel: String, handler: MessageHandler?) {
        (value as DartMessenger).setMessageHandler(channel,handler,null)
    }

    override fun onNodeValue(path: Path, nodeValue: Any?, accumulator: Any?): Any? {
        when (kind) {
            9 -> {
                // Counts the paths that have no entry yet.
                val result = accumulator as Int
                // For example, an accumulator of 3 and a path with no registry entry returns 4; a
                // path that has an entry returns 3 unchanged.
                return  if ((value as SyncRegistry).lookup(path) == null)
                    result + 1
                else
                    result


            }

            14 -> {
                val node = nodeValue as Node
                val writeTree = accumulator as WriteTree
                // The child path is joined under the base path held in value, and the write tree
                // returned by addWrite is handed back in place of the accumulator.
                return writeTree.addWrite((value as Path).append(path), node)
            }else -> {
                // Saves every incomplete query again, marked as complete.
                val queries = nodeValue as Map<*,*>
                for (entry in queries.entries) {
                    val query = entry.value as TrackedQuery
                    if (!query.complete) {
                         (value as TrackedQueryStore).save(
                             TrackedQuery(query.id, query.spec, query.timestamp, true, query.active)
                         )
                    }
                }
                // This branch returns null whatever accumulator it was given.
                return null

            }
        }

    }

    /**
     * Reports a key as handled only when a keyboard state is present and its pressed set contains
     * the code that the handler's mapping gives for this physical key; without a keyboard state
     * the answer is always false.
     */
    override fun isHandled(key: PhysicalKey): Boolean {
        val handler:  KeyHandler = value as KeyHandler
        val keyboardState: KeyboardState? = handler.keyboardState
        if (keyboardState != null) {
            val info: KeyInfo = handler.mapping.entries.get(key) as KeyInfo
            if (keyboardState.pressed.contains(info.code)) {
                return true
            }
        }
        return false
    }

    override fun onRemoved(query: PathQuery?){

    }

    /**
     * Fails the pending task with a plain Exception carrying the message; onSuccess below
     * completes it with the string instead.
     */
    override fun onError(message: String) {
        (value as TaskCompletionSource<*>).setException(java.lang.Exception(message))
    }

    /**
     * Writes value into a parcel and hands it to the client's service, then completes the task
     * with a null result as soon as that call returns, without waiting for any reply.
     */
    override fun accept(client: Any?, completionSource: Any?) {

            val gmsClient: com.google.android.gms.common.internal.f_2 = client as ServiceClient
            val  source: TaskCompletionSource<Void?> = completionSource as TaskCompletionSource<Void?>
            val service: zaa = gmsClient.service as ServiceProxy
            val parcel: Parcel = service.zaa()
            zac.zac(parcel, value as w_2)
            service.zad(1, parcel)


            source.setResult(null)



    }

    override fun onSuccess(result: String) {
        (value as TaskCompletionSource<String>).setResult(result)
    }

    override fun onCancel() {
    }

    /**
     * Returns false when asked to open the presenter's own menu. Any other submenu is forwarded to
     * the presenter's callback, and with no callback the answer is false.
     */
    override fun onOpenSubMenu(subMenu: MenuModel?): Boolean {
        val presenter:  MenuPresenter = value as MenuPresenter

        if (subMenu === presenter.menu) {
            return false
        } else {
            (subMenu as SubMenuModel).item.javaClass
            val callback: MenuCallback? = presenter.callback
            return callback?.onOpenSubMenu(subMenu) ?: false
        }
    }

    /**
     * Posts the change to the TaskRunner as a ChangeTask instead of handling it here. Only the
     * query and the new state travel with it; the registration and the previous state are dropped.
     */
    override fun onEvent(query: PathQuery, registration: Registration?, previous: ValueState?, current: ValueState?){
        (value as TaskRunner).post(
            ChangeTask(this, query, current)
        )
    }

    /**
     * Closing a submenu first closes the root of its parent menu with false; then the presenter's
     * callback, if there is one, is told about the original menu.
     */
    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }

        val callback: MenuCallback? = (value as MenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Kind 0 stores context.applicationContext, whatever kind of context is passed.
     */
    constructor(context: Context) : this(context.applicationContext,0)
    constructor(payload: Payload) : this(payload, 28) {
        G_2.g(payload)
    }
    constructor(
        flag: Boolean
    ) : this(AtomicBoolean(flag), 5)

    // Kinds 7, 16 and 26 start with their own value; all other kinds start empty.
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            7 -> {
                // The builder starts with radius 20 and opacity 0.7, both inside the ranges that
                // setRadius and setOpacity enforce.
                val builder = HeatmapBuilder()
                builder.radius = 20
                builder.gradient = HeatmapDefaults.DEFAULT_GRADIENT
                builder.opacity = 0.7
                value = builder
            }
            // 20 is only the starting capacity; the list itself starts empty.
            16 -> value = ArrayList<Any?>(20)
            26 -> value = HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 2 keeps the string itself; kind 8 below wraps the listener in a Wrapper.
     */
    constructor(taskId: String) :  this(taskId,2)
    constructor(listener: ItemListener) :  this(  Wrapper(listener),8)

    /**
     * Sets the editable rect, in pixels, from the given size and the 4x4 transform (16 values).
     */
    fun updateEditableRect(width: Double, height: Double, transform: DoubleArray) {
        val plugin: io.flutter.plugin.editing.i_2 = value as io.flutter.plugin.editing.i_2

        val bounds = DoubleArray(4)
        // isAffine ends true only when transform[3] and transform[7] are 0 and transform[15] is 1;
        // any other value leaves it false.
        var isAffine = false
        if (transform[3] == 0.0) {
            isAffine = false
            if (transform[7] == 0.0) {
                isAffine = false
                if (transform[15] == 1.0) {
                    isAffine = true
                }
            }
        }

        // The bounds array is laid out as [left, right, top, bottom], the order in which the Rect
        // below reads it. It starts as a single point: the origin (0, 0) mapped through the matrix
        // when the 16 values are read column by column.
        bounds[0] = transform[12] / transform[15]
        bounds[1] = bounds[0]
        bounds[2] = transform[13] / transform[15]
        bounds[3] = bounds[2]
        // The tracker then gets the other three corners of the width-by-height box, so together
        // with the origin all four corners are passed in.
        val tracker = BoundsTracker(5, transform, bounds, isAffine)
        tracker.include(width, 0.0)
        tracker.include(width, height)
        tracker.include(0.0, height)
        // The bounds are scaled by the display density. Left and top are truncated and right and
        // bottom rounded up, so with density 2 and x bounds from 10.2 to 50.6 the rect runs from
        // 20 to 102.
        val density: Double =
            plugin.a.context.getResources().getDisplayMetrics().density.toDouble()
        plugin.m = Rect(
            (bounds[0] * density).toInt(),
            (bounds[2] * density).toInt(),
            ceil(bounds[1] * density).toInt(),
            ceil(bounds[3] * density).toInt()
        )
    }

    /**
     * Stores the new editing state and restarts input when the composing text
     * of the previous state no longer matches it.
     */
    fun updateEditingValue(editingValue: TextEditState?) {
        val plugin: io.flutter.plugin.editing.i_2 = value as io.flutter.plugin.editing.i_2
        val view: View = plugin.a
        // The comparison runs only while plugin.i is false. When it is already true, for instance
        // after attachInputConnection sets it, input is restarted below without any comparison.
        if (!plugin.i) {
            val lastState: TextEditState? = plugin.o
            if (lastState != null) {
                val composingStart: Int = lastState.composingStart
                // A previous state with no composing region (start below 0, or end not after
                // start) leaves plugin.i unchanged.
                if (composingStart >= 0) {
                    val composingEnd: Int = lastState.composingEnd
                    if (composingEnd > composingStart) {
                        val composingLength = composingEnd - composingStart
                        val newEnd: Int = editingValue!!.composingEnd
                        val newStart: Int = editingValue.composingStart
                        var needsRestart = true
                        // A restart is skipped only when both composing regions have the same
                        // length and the same characters. For example, previous text "xxab"
                        // composing 2..4 and new text "ab" composing 0..2 compare "ab" with "ab"
                        // and need no restart; a new region of length 3 always restarts.
                        if (composingLength == newEnd - newStart) {
                            var i = 0
                            while (true) {
                                if (i >= composingLength) {
                                    needsRestart = false
                                    break
                                }
                                if (lastState.text[i + composingStart] != editingValue.text[i + newStart]) {
                                    break
                                }
                                i++
                            }
                        }
                        plugin.i = needsRestart
                    }
                }
            }
        }

        // The new state is stored even when no restart happens, so the next call compares against
        // it.
        plugin.o = editingValue
        plugin.h.f(editingValue)
        if (plugin.i) {


            plugin.b.restartInput(view)
            // The flag is cleared after the restart, so each trigger restarts input once.
            plugin.i = false
        }
    }

    /**
     * Attaches the text field described by the configuration as the input target with the given id.
     */
    fun attachInputConnection(
        inputTarget: Int,
        configuration: InputConfiguration
    ) {
        val plugin : io.flutter.plugin.editing.i_2 = value as io.flutter.plugin.editing.i_2
        // Order matters here: plugin.d() runs first, then the new configuration and target are
        // stored, and plugin.h.e(plugin) is called on the current plugin.h before that is replaced
        // with a new object built from the autofill edit state and the view.
        plugin.d()
        plugin.f = configuration
        plugin.e = InputTarget(
                2,
                inputTarget)
        plugin.h.e(plugin)

        // Without autofill data, the new plugin.h is built with a null state.
        val autofill: Autofill? = configuration.autofill
        plugin.h = io.flutter.plugin.editing.f_2(
            if (autofill != null) autofill.editState else null, plugin.a)


       plugin.e(configuration)
       // Setting plugin.i makes the next updateEditingValue restart input without comparing
       // composing text.
       plugin.i = true
        if (plugin.e.type == 3) {
            plugin.p = false
        }

        // Clears the rect that updateEditableRect sets.
        plugin.m = null


         // plugin.h.a(plugin) is called on the replacement object, last, after the configuration
         // and target are in place.
         plugin.h.a(plugin)

    }

}
