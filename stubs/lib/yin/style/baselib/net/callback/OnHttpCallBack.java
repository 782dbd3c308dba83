// Stand-in for yin.style.baselib's OnHttpCallBack (library not served): the answer of one request.
package yin.style.baselib.net.callback;

import yin.style.baselib.net.exception.NetException;

public abstract class OnHttpCallBack<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(NetException e);
}
