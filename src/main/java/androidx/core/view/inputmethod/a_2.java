/*
 * Lets one stored object act as many single-method callback interfaces. A caller builds an
 * instance with a target and a selector number, then hands it to an API that expects one of these
 * interfaces. Each callback casts the target to the type it needs and forwards its arguments to a
 * static helper, or to a method on the target. Only then, run(Canvas) and execute() read the
 * selector. The target must match the callback that is actually invoked, or the cast throws
 * ClassCastException.
 */
package androidx.core.view.inputmethod;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.selrino.provider.backgroundservices.LocationService;
import com.selrino.provider.data.source.DataSource;
import com.selrino.provider.data.source.local.LocalDataSource;

import io.realm.Realm;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class a_2 implements
        InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener,
        CancellationSignal.OnCancelListener,
        NavigationBarView.OnItemSelectedListener,
        SynchronizationGuard.CriticalSection,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, OnCompleteListener, Realm.Transaction, DataSource.GetLanguageCallback, EventListener.Factory {
    // Chooses the behaviour for interfaces that several callers share.
    public final int selector;
    /**
     * Receiver or argument for every callback, cast separately in each method. One instance
     * therefore works only through callbacks whose expected type this object matches.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong selector or target type shows up only when a
     * callback runs.
     */
    public a_2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.target, inputContentInfo, flags, opts);
    }

    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.c((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Selector 10 passes the task to the SessionReportingCoordinator helper. Any other value,
        // for example 3, takes the default branch and treats the target as a CountDownLatch.
        switch (this.selector) {
            case 10:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.a((CountDownLatch) this.target, task);
        }
    }

    @Override
    public final void onComplete(Task task) {
        // OnCompleteListener fires for both successful and failed tasks, so the LocationService
        // target gets every outcome.
        LocationService.onTaskComplete((LocationService) this.target, task);
    }


    @Override
    public final void execute(Realm realm) {
        // The target here is the retrieval callback, which is passed together with the realm of
        // the running transaction.
        LocalDataSource.querySavedPoints((DataSource.RetrieveLocationPointsCallBack) this.target, realm);
    }

    /**
     * Writes the reported language into the shared AtomicReference, so code holding the same
     * reference can read it after this callback has run.
     */
    @Override
    public final void onGetLanguage(String lang) {
        ((AtomicReference) this.target).set(lang);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.b((EventListener) this.target, call);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        FragmentKt.a((Function2) this.target, requestKey, result);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.e((NavController) this.target, item);
    }

    @Override
    public final void run(Canvas canvas) {
        // Selector 7 draws through the MaskableFrameLayout helper. Every other value draws through
        // the NavigationView helper, so a MaskableFrameLayout target with any other selector fails
        // the cast.
        switch (this.selector) {
            case 7:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Selector 4 returns the result of cleanUp on the EventStore target. Any other selector
        // needs a WorkInitializer target.
        switch (this.selector) {
            case 4:
                return ((EventStore) this.target).cleanUp();
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public final boolean perform(View host, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, host, arguments);
    }
}
