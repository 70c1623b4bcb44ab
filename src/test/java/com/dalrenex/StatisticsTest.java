/*
 * Connects, writes 3000 bytes into the tunnel from the app side, and waits until the engine's
 * newest traffic window counts them. It then opens the statistics screen and checks that the
 * upload chart plots the bytes and formats its axes.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import com.dalrenex.ui.statistics.StatisticsFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import host.ShadowVpnServiceBuilder;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

public class StatisticsTest extends AppTestBase {

    @Test
    public void chartsShowTheBytesWrittenIntoTheTunnel() throws Exception {
        useConfig(ConnectTest.CONFIG);
        connect();
        // Closing the AutoCloseOutputStream also closes the descriptor, so the write is complete
        // before polling starts.
        try (FileOutputStream apps = new ParcelFileDescriptor.AutoCloseOutputStream(ShadowVpnServiceBuilder.lastPipe[1])) {
            apps.write(new byte[3000]);
        }
        // Polls at most 50 times at 20 ms, about one second, on the last slot (index WINDOW - 1)
        // of mm(); if 3000 is never reached the loop simply ends and the assertions below fail.
        for (int i = 0; i < 50 && MainActivity.UiNatives.mm()[engine.TunnelEngine.WINDOW - 1].bytesOut < 3000; i++)
            Thread.sleep(20);

        activity.navHostController.navigate(R.id.nav_statistics);
        idle(1);
        StatisticsFragment statistics = (StatisticsFragment) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        LineChart upload = (LineChart) statistics.binding.uploadChart;
        List<Entry> points = upload.getData().getDataSets().get(0).getEntries();
        assertTrue(points.stream().anyMatch(p -> p.getY() > 0));
        assertEquals(3000, statistics.lastUpload);
        // The left axis steps by 16 KB/s per unit, so 1 gives 16 KB/s and 4 gives 64 KB/s; the x
        // axis counts seconds back, so 5 gives -5s.
        assertEquals("64 KB/s", upload.getAxisLeft().label(4f));
        assertEquals("16 KB/s", upload.getAxisLeft().label(1f));
        assertEquals("-5s", upload.getXAxis().label(5f));
    }
}
