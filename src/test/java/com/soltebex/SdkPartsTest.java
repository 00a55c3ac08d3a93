/*
 * Checks two parts of the soltebex SDK under Robolectric. One test rebuilds HmacSigner's sealed
 * format by hand in open() and shows that what SignedEncoder writes decodes back and passes its
 * 4-byte check. The other queues two requests through RsyncManager and syncs them to a local HTTP
 * server started by StandIn. It then checks that a failed sync keeps the queue and a working one
 * empties it.
 */
package com.soltebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import com.soltebex.service.MNGAnalyticsService;
import com.soltebex.util.crypto.HmacSigner;
import com.soltebex.util.rsync.RsyncManager;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.RsyncHandler;
import standin.StandIn;

/**
 * Robolectric supplies the Application, SharedPreferences and started-service records these tests
 * read.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    /** Opens a sealed payload by the public rule: XOR with HMAC(enc, iv [|| counter]) blocks, check the 4-byte HMAC(auth, data || iv). */
    private static byte[] open(String token, SecretKey enc, SecretKey auth) throws Exception {
        // A decoded token holds 16 bytes of iv, then the encrypted data, then a 4-byte tag. A
        // token shorter than 20 bytes makes copyOfRange throw.
        byte[] sealed = Base64.decode(token, Base64.DEFAULT);
        byte[] iv = Arrays.copyOf(sealed, 16);
        byte[] data = Arrays.copyOfRange(sealed, 16, sealed.length - 4);
        Mac mac = Mac.getInstance("HmacSHA1");
        // HMAC-SHA1 yields 20 bytes, so each block XORs up to 20 data bytes. The 58-byte text
        // below takes blocks 0, 1 and 2, and the last block covers bytes 40 to 57.
        for (int block = 0; block * 20 < data.length; block++) {
            mac.init(enc);
            mac.update(iv);
            // Block 0 hashes the iv alone; each later block appends one counter byte, so block 1
            // appends 0 and block 2 appends 1.
            if (block > 0) {
                mac.update((byte) (block - 1));
            }
            byte[] pad = mac.doFinal();
            for (int i = block * 20; i < Math.min(data.length, block * 20 + 20); i++) {
                data[i] ^= pad[i - block * 20];
            }
        }
        // The tag is computed over the decrypted data followed by the iv, and only its first 4
        // bytes are compared.
        mac.init(auth);
        mac.update(data);
        mac.update(iv);
        assertArrayEquals(Arrays.copyOfRange(sealed, sealed.length - 4, sealed.length), Arrays.copyOf(mac.doFinal(), 4));
        return data;
    }

    @Test
    public void sealedPayloadOpensWithTheSameKeys() throws Exception {
        SecretKey enc = new SecretKeySpec("encryption key of the test".getBytes(), "HmacSHA1");
        SecretKey auth = new SecretKeySpec("integrity key of the test".getBytes(), "HmacSHA1");
        HmacSigner.SignedEncoder encoder = new HmacSigner.SignedEncoder(new HmacSigner.SigningKeys(enc, auth));
        String text = "a payload longer than two keystream blocks of twenty bytes";
        assertEquals(text, new String(open(encoder.encodeString(text), enc, auth)));
        // For 1.25 the sealed bytes read back as the big-endian long 1250000.
        assertEquals(1250000, ByteBuffer.wrap(open(encoder.encodeDouble(1.25), enc, auth)).getLong());
    }

    @Test
    public void queuedRequestsSyncToTheStandIn() throws Exception {
        StandIn.start();
        String base = "http://127.0.0.1:" + Integer.getInteger("standin.port", 8765) + "/";
        Application app = RuntimeEnvironment.getApplication();
        RsyncManager rsync = RsyncManager.getInstance();
        for (int id = 1; id <= 2; id++) {
            rsync.setPendingRequest(base + "ad/" + id, "payload " + id, id);
            rsync.runPendingRequest(app, base + "ad/" + id, "payload " + id, id, 200);
        }
        // Polls up to 100 times at 50 ms, about five seconds, until both requests are in the
        // queue.
        for (int i = 0; i < 100 && rsync.getQueuedCount(app) < 2; i++) {
            Thread.sleep(50);
        }
        SharedPreferences prefs = app.getSharedPreferences("soltebex_sync", 0);
        // commit() writes synchronously, so performRsync reads the new rsync_url. With a path
        // other than rsync/ the sync does not go through and both requests stay queued.
        prefs.edit().putString("rsync_url", base + "no-sync-here/").commit();
        rsync.performRsync(app);
        assertEquals(2, rsync.getQueuedCount(app));
        prefs.edit().putString("rsync_url", base + "rsync/").commit();
        rsync.performRsync(app);
        // The payloads are sorted before comparing, so the order in which the server received them
        // does not matter.
        assertEquals(Arrays.asList("payload 1", "payload 2"), RsyncHandler.received.stream()
                .map(r -> r.getAsJsonObject().get("payload").getAsString()).sorted().collect(Collectors.toList()));
        assertEquals(0, rsync.getQueuedCount(app));
        // After a successful sync the stored interval equals the one RsyncHandler holds, and
        // MNGAnalyticsService is the next service started.
        assertEquals(RsyncHandler.interval, rsync.getSyncInterval(app));
        assertEquals(MNGAnalyticsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
