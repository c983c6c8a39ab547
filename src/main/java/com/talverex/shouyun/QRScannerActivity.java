/*
 * Sets up the QR scanner screen, which draws edge to edge under a transparent status bar and
 * applies insets to the status-bar view. It obtains the camera through one initialization future
 * stored in CameraProviderHolder and shared by every instance of the screen. That future is mapped
 * through ProviderFactory on the thread that completes it, and the result is delivered on the main
 * thread to ProviderReadyListener. cameraExecutor is a single worker thread created in onCreate
 * and shut down in onDestroy.
 */
package com.talverex.shouyun;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionClickListener;
import unnamed.ButtonClickListener;
import unnamed.CameraContext;
import unnamed.CameraProviderHolder;
import unnamed.CameraSession;
import unnamed.ChainedFuture;
import unnamed.CompatActivity;
import unnamed.DirectExecutor;
import unnamed.DirectExecutors;
import unnamed.FutureAdapter;
import unnamed.FutureChain;
import unnamed.InsetsHandler;
import unnamed.MapFunction;
import unnamed.PendingFuture;
import unnamed.PropertyChecks;
import unnamed.ProviderFactory;
import unnamed.ProviderReadyListener;
import unnamed.ResolverTask;
import unnamed.ViewInsets;
import unnamed.WindowSupport;

public final class QRScannerActivity extends CompatActivity {
    public CameraSession scanner;
    public ExecutorService cameraExecutor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSupport.setFitsSystemWindows(getWindow(), false);
        // Content drawn edge to edge shows through the transparent status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_qr_scanner);

        ViewInsets.setInsetsListener(findViewById(R.id.statusBarScanner), new InsetsHandler(7));

        cameraExecutor = Executors.newSingleThreadExecutor();

        // Reuse the shared camera initialization, starting it on first use.
        CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
        PendingFuture initFuture;
        // The lock makes the check and the create a single step, so two activities starting at
        // once still create only one future. Nothing here clears it, so later instances reuse the
        // stored future even after it has completed.
        synchronized (holder.lock) {
            initFuture = holder.initFuture;
            if (initFuture == null) {
                CameraContext cameraContext = new CameraContext(this);
                initFuture = FutureAdapter.create(new ResolverTask(holder, 2, cameraContext));
                holder.initFuture = initFuture;
            }
        }
        ProviderFactory factory = new ProviderFactory(this);
        DirectExecutor directExecutor = DirectExecutors.direct();
        // The direct executor runs the mapping on whichever thread completes initFuture. The
        // listener is then dispatched to the main thread through getMainExecutor.
        ChainedFuture f = FutureChain.transform(initFuture, new MapFunction(26, factory), directExecutor);
        f.addListener(new ProviderReadyListener(f, 20, this), getMainExecutor());

        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ActionClickListener(4, this));

        MaterialButton btnFlash = findViewById(R.id.btnFlash);
        btnFlash.setOnClickListener(new ButtonClickListener(this, btnFlash));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (cameraExecutor == null) { PropertyChecks.throwUninitialized("cameraExecutor"); throw null; }
        // shutdown stops new submissions but lets camera work already queued finish. It neither
        // waits for that work nor interrupts it.
        cameraExecutor.shutdown();
    }
}
