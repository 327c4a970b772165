/** Stand-in for the unserved RxPermissions library: headless fragment (tag "RxPermissions") that asks the system. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int FIRST_REQUEST_CODE = 42;
    private final Map<Integer, Pending> pending = new LinkedHashMap<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        Pending request = new Pending(permissions);
        int requestCode = nextRequestCode++;
        pending.put(requestCode, request);
        requestPermissions(permissions, requestCode);
        return request.result.toObservable();
    }

    /**
     * Completes the request with this code, or the oldest pending one when no request has it.
     * A permission counts as granted by its result here, or when absent from the result, by its
     * current grant state.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Integer key = pending.containsKey(requestCode) ? Integer.valueOf(requestCode)
                : pending.isEmpty() ? null : pending.keySet().iterator().next();
        if (key == null) {
            return;
        }
        Pending request = pending.remove(key);
        List<String> answered = Arrays.asList(permissions);
        boolean granted = permissions.length > 0;
        for (String permission : request.permissions) {
            int i = answered.indexOf(permission);
            boolean ok = i >= 0 && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            granted &= ok;
        }
        request.result.onSuccess(granted);
    }

    private static final class Pending {
        final String[] permissions;
        final SingleSubject<Boolean> result = SingleSubject.create();

        Pending(String[] permissions) {
            this.permissions = permissions;
        }
    }
}
