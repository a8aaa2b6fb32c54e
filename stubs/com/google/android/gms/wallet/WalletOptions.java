// Stand-in for Google Pay (com.google.android.gms.wallet.WalletOptions): the environment the client
// runs in (1 production, 3 test).
package com.google.android.gms.wallet;

public final class WalletOptions {
    public final int environment;

    private WalletOptions(int environment) {
        this.environment = environment;
    }

    public static final class Builder {
        private int environment = 3;

        public Builder setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        public WalletOptions build() {
            return new WalletOptions(environment);
        }
    }
}
