package com.midatix.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One of ClearRubbishActivity's permission callbacks, chosen by action: 0 binds the cleaner
 * service, 1 shows the explain dialog, and any other value shows the denied dialog.
 */
public final class ClearRubbishCallback implements Function0<Unit> {
    public final ClearRubbishActivity activity;
    /**
     * Fixed at construction. Any value other than 0 and 1, negatives included, selects the denied
     * dialog.
     */
    public final int action;

    public ClearRubbishCallback(ClearRubbishActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        switch (action) {
            case 0:
                ClearRubbishActivity.bindCleanerService(activity);
                break;
            case 1:
                ClearRubbishActivity.showPermissionExplainDialog(activity);
                break;
            default:
                ClearRubbishActivity.showPermissionDeniedDialog(activity);
        }
        // Unit.INSTANCE is the only value a Function0<Unit> can return.
        return Unit.INSTANCE;
    }
}
