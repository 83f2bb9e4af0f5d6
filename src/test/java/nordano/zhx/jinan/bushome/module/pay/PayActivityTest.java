/*
 * Opens PayActivity as a logged-in user and buffers System.out until the Alipay callback is
 * logged. It then checks that the last request was a unified order for alipay and that the log
 * reports a failed payment with status 4000.
 */
package nordano.zhx.jinan.bushome.module.pay;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayActivityTest extends AppTestBase {

    @Test
    public void ordersFromTheServerAndTheBillingStandInLeavesItUnpaid() {
        loginAs("10001", "Abc@1234");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The stream is restored in finally, so a timeout in waitFor does not leave later tests
        // writing into the buffer.
        System.setOut(new PrintStream(log, true));
        try {
            Robolectric.buildActivity(PayActivity.class).setup();
            waitFor(() -> log.toString().contains("阿里回调"));
        } finally {
            System.setOut(out);
        }
        // Each request is read as {url, body}, and the newest one is the order.
        String[] order = BackendServer.requests().get(BackendServer.requests().size() - 1);
        assertTrue(order[0].endsWith("/app/pay/unifiedOrder") && order[1].contains("\"payWay\":\"alipay\""));
        assertTrue(log.toString(), log.toString().contains("阿里回调支付失败") && log.toString().contains("4000"));
    }
}
