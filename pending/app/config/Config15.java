package app.config;

import app.ads.core.MediationBase;

public final class Config15 extends MediationBase {
    public Config15() {
        super(15);
    }
}
