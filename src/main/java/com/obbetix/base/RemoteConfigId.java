package com.obbetix.base;

/**
 * Keys of remote-config values.
 */
public class RemoteConfigId {
    public static final String ban_id_config = "ban_id_config";
}
