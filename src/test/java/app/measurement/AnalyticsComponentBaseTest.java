/*
 * Tests the checks in MeasurementRuntime components. Getters refuse components that are missing or
 * uninitialized, checkThread passes only on the runtime's executor thread, and the database
 * accessor needs both registration and initialization.
 */
package app.measurement;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsComponentBaseTest {
    private final MeasurementRuntime runtime =
            new MeasurementRuntime(RuntimeEnvironment.getApplication(), new Clock() {});

    @Test
    public void gettersNeedInitializedComponentsAndCheckThreadTheWorker() throws Exception {
        AppMeasurementImpl analytics = runtime.analytics;
        assertSame(runtime.screenViewTracker, analytics.getScreenViewTracker());
        // Swapping in a new, uninitialized event manager makes the getter throw.
        runtime.eventManager = new EventManager(runtime);
        assertThrows(IllegalStateException.class, analytics::getEventManager);

        assertThrows(IllegalStateException.class, analytics::checkThread);
        // Run on the runtime's executor thread, checkThread passes; get rethrows any failure there
        // as an ExecutionException.
        FutureTask<Void> onWorker = new FutureTask<>(analytics::checkThread, null);
        runtime.getExecutor().execute(onWorker);
        onWorker.get();
        // After the scheduler is replaced, the same call throws again, so the check follows the
        // current scheduler.
        runtime.scheduler = new WorkerScheduler(runtime);
        assertThrows(IllegalStateException.class, analytics::checkThread);

        AppMeasurementImpl2 service = new AppMeasurementImpl2(runtime);
        LocalDatabase database = new LocalDatabase(service);
        // getDatabase throws until the database is set on the service and also initialized.
        assertThrows(IllegalStateException.class, database::getDatabase);
        service.database = database;
        assertThrows(IllegalStateException.class, database::getDatabase);
        database.initialize();
        assertSame(database, database.getDatabase());
    }
}
