// Stand-in for the OkGo HTTP library (not served by any registry): the callback a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** On the thread that called execute, before anything is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** On a worker thread: turns the HTTP answer (status 2xx) into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread; network failure, non-2xx status or a failed conversion. */
    void onError(Response<T> response);

    /** Main thread, last, after either outcome. */
    void onFinish();
}
