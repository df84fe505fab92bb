/*
 * Checks that the FusionConfigHelper singleton loads its config through CipherUtil decryption, and
 * that setSdkConfig returns false, now and on the next call, when decryption yields null.
 */
package com.oblelio.fusionsdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblelio.fusionsdk.util.CipherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class FusionConfigHelperTest {
    @Test
    public void shippedConfigDecryptsToTheSouyoumaoChannel() {
        FusionConfigHelper config = FusionConfigHelper.getInstance();
        // setSdkConfig returns true once the config decrypts and is read, and the getters then
        // give the values it held.
        assertTrue(config.setSdkConfig(RuntimeEnvironment.getApplication()));
        assertEquals("souyoumao", config.getSdkName());
        assertEquals(1001, config.getFsAppID());
        assertEquals("a148faa8d76b100a", config.getFsAppKey());
    }

    @Test
    @Config(shadows = UndecryptableConfig.class, instrumentedPackages = "com.oblelio.fusionsdk.util")
    public void configThatDoesNotDecryptStaysUnloadedOnTheNextCall() {
        FusionConfigHelper config = FusionConfigHelper.getInstance();
        assertFalse(config.setSdkConfig(RuntimeEnvironment.getApplication()));
        // A second call also returns false, so a failed load is not remembered as loaded.
        assertFalse(config.setSdkConfig(RuntimeEnvironment.getApplication()));
    }

    @Implements(CipherUtil.class)
    public static class UndecryptableConfig {
        @Implementation
        public static byte[] decrypt(byte[] data, byte[] key) {
            // Every decryption yields null, which is the failure setSdkConfig must report.
            return null;
        }
    }
}
