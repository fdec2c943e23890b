package com.syretro.astra.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int network_security_config = 2130968576;
        public static final int provider_paths = 2130968577;

        private xml() {
        }
    }
}
