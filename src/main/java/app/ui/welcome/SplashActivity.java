package app.ui.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import app.clean.binding.SplashBinding;

/**
 * The launcher: hosts the welcome fragment named by the "welcome_fragment" setting (WelcomeFragment by
 * default) in the splash layout's container. The fragment reads this activity's intent (OpenApi) and gets its permission results from here.
 */
public class SplashActivity extends AppCompatActivity {
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing saved is restored: a recreated splash starts its flow again.
        super.onCreate(null);
        SplashBinding binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = MMKV.defaultMMKV().decodeString("welcome_fragment", WelcomeFragment.class.getName());
        fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        getSupportFragmentManager().beginTransaction().replace(binding.adContainer.getId(), fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((BaseFragment) fragment).onPermissionResult(requestCode, permissions, grantResults);
    }
}
