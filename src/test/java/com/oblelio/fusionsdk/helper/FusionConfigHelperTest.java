package com.oblelio.fusionsdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FusionConfigHelperTest {
    @Test
    public void shippedConfigDecryptsToTheSouyoumaoChannel() {
        FusionConfigHelper config = FusionConfigHelper.getInstance();
        assertTrue(config.setSdkConfig(RuntimeEnvironment.getApplication()));
        assertEquals("souyoumao", config.getSdkName());
        assertEquals(1001, config.getFsAppID());
        assertEquals("a1b2c3d4e5f60718", config.getFsAppKey());
    }
}
