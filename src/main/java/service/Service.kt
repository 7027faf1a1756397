package service

import android.os.IBinder
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.internal.base.zaa

/** A client of the host's remote service, through its proxy. */
class ServiceClient(service: ServiceProxy) : f_2(service)

/** Proxy over the remote service's binder and its interface descriptor. */
class ServiceProxy(remote: IBinder, descriptor: String) : zaa(remote, descriptor)
