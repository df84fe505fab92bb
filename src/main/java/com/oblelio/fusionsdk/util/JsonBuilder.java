package com.oblelio.fusionsdk.util;

import org.json.JSONObject;

/** The JSON object that ApiLoginAccount fills with the account's details. */
public class JsonBuilder extends JSONObject {
}
