/*
 * Runs OkGoUtils against a JDK HttpServer in the same process, so each test sets the raw reply and
 * reads back what the app sent. post() fills a RequestOption, records each IPostJsonStringCb
 * callback in order, calls the JSON or the file upload entry point, and settles. Each test
 * compares that sequence with a list such as start, success or error, finish. The tests cover code
 * 0, other codes with isNormalDeal on and off, the toast of msg, a refused connection, a null
 * callback and a file upload.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.settle;
import static com.peltanix.jyg.mouse.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.utils.okgo.IPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.okgo.OkGoUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** OkGoUtils' handling of the backend's {code, msg, data} envelope, which every job rests on, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class OkGoUtilsTest {

    private HttpServer server;
    /**
     * The reply body for the next request; post() sets it before sending.
     */
    private String answer;
    /**
     * Written by the server handler as the token header, a space and the raw request body.
     */
    private String received;

    @Before
    public void startServer() throws IOException {
        // Port 0 binds a free port on loopback; option() reads it back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when no token header was sent, so received then starts with
            // "null ".
            received = exchange.getRequestHeaders().getFirst("token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Headers with the exact byte length must go out before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void codeZeroGivesJsonAndDataWithTokenAndParamsSent() {
        List<String> calls = post("{\"code\":0,\"msg\":\"ok\",\"data\":{\"max\":5}}", true, "t0k", null);
        // onSuccess gets the whole reply and, separately, the data field as its own JSON text.
        assertEquals(List.of("start", "success {\"code\":0,\"msg\":\"ok\",\"data\":{\"max\":5}} | {\"max\":5}", "finish"), calls);
        // The token travels as a header, and params go in the form body as name=value pairs.
        assertTrue(received, received.startsWith("t0k ") && received.contains("phone=13800138000"));
    }

    @Test
    public void otherCodesGoToOnErrorWithTheCodeAndToastTheMsgExceptNoData() {
        // onError's response body is the code itself, here 2, and code 2 shows no toast.
        assertEquals(List.of("start", "error 2", "finish"), post("{\"code\":2,\"msg\":\"暫無數據\",\"data\":null}", true, null, null));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(List.of("start", "error 1", "finish"), post("{\"code\":1,\"msg\":\"密碼錯誤\",\"data\":null}", true, null, null));
        // Code 1 goes to onError too, but its msg is shown as a toast.
        assertEquals("密碼錯誤", toast());
    }

    @Test
    public void withoutNormalDealEveryCodeReachesOnSuccess() {
        // With isNormalDeal off, even code 2 reaches onSuccess; a string data field arrives
        // without quotes.
        assertEquals(List.of("start", "success {\"code\":2,\"msg\":\"無\",\"data\":\"x\"} | x", "finish"),
                post("{\"code\":2,\"msg\":\"無\",\"data\":\"x\"}", false, null, null));
    }

    @Test
    public void networkFailureGivesNullBodyAndAToastAndANullCallbackIsAllowed() {
        // Once the server is stopped, the request fails to connect. onError then sees a null body
        // and some toast is shown.
        server.stop(0);
        assertEquals(List.of("start", "error null", "finish"), post("", true, null, null));
        assertTrue(toast() != null);
        OkGoUtils.RequestOption option = option(null);
        // A null callback must not throw, either on the call or while settle runs the request.
        OkGoUtils.postJsonStringCallback(option);
        settle();
    }

    @Test
    public void fileUploadSendsParamsAndTheFileUnderItsKey() throws IOException {
        File file = File.createTempFile("proof", ".png");
        // A three-byte file is enough, since only the multipart part names are checked.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        assertEquals(List.of("start", "success {\"code\":0,\"msg\":\"ok\",\"data\":null} | null", "finish"),
                post("{\"code\":0,\"msg\":\"ok\",\"data\":null}", true, null, file));
        // The multipart body must name the file part zzpzpic and still carry the phone param.
        assertTrue(received, received.contains("name=\"zzpzpic\"") && received.contains("name=\"phone\""));
    }

    private List<String> post(String answer, boolean normalDeal, String token, File file) {
        this.answer = answer;
        // Callbacks are appended in arrival order; the synchronized wrapper covers calls from
        // another thread.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        OkGoUtils.RequestOption option = option(new IPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                calls.add("start");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onSuccess(String jsonString, String data) {
                calls.add("success " + jsonString + " | " + data);
            }

            @Override
            public void onError(Response<String> response) {
                calls.add("error " + response.body());
            }
        });
        option.isNormalDeal = normalDeal;
        option.mToken = token;
        if (file != null) {
            option.fileKey = "zzpzpic";
            option.paramFile = file;
            OkGoUtils.postFileCallback(option);
        } else {
            OkGoUtils.postJsonStringCallback(option);
        }
        // Lets the request and all its callbacks finish before the list is returned.
        settle();
        return calls;
    }

    private OkGoUtils.RequestOption option(IPostJsonStringCb cb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        // The port is read from the running server, so option() only works while it is up.
        option.url = "http://127.0.0.1:" + server.getAddress().getPort() + "//index.php/api/x";
        option.params = Map.of("phone", "13800138000");
        option.iPostJsonStringCb = cb;
        return option;
    }
}
