/*
 * Serves as the base for the welcome fragments. It keeps the attached activity, turns a forwarded
 * permission result into the subclass's onPermissionsHandled, and picks the next activity.
 * navigateNext chooses its target in this order: an "OpenApi" extra of the form outpage:name that
 * RouteRegistry maps to a class, else ActivityRegistry's third activity. That third activity is
 * first replaced by the second one when LaunchManager is not ready.
 */
package app.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import config.ActivityRegistry;
import app.init.AppContextHolder;
import app.route.RouteRegistry;
import app.ad.verity.LaunchManager;

public abstract class BaseFragment extends Fragment {

    public static final String TAG = "ModuleBaseFragment";
    /**
     * Set in onAttach by casting the context, so the host must be an AppCompatActivity or the cast
     * throws ClassCastException; it stays null before attachment.
     */
    public AppCompatActivity activity;
    public abstract void onPermissionsHandled() ;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (AppCompatActivity) context;
    }

    public void onPermissionResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // Without an attached activity the result is dropped and onPermissionsHandled is never
        // called.
        if(activity == null)
            return;
        onPermissionsHandled();
    }

    public void navigateNext() {

        // When the launch is not ready, a registered second activity is stored as the third
        // activity, so the rest of this method targets it.
        if(!LaunchManager.isLaunchReady()) {
            if(ActivityRegistry.getSecondActivity() != null){
                ActivityRegistry.setThirdActivity(ActivityRegistry.getSecondActivity());
            }
        }

        if (activity == null) {
            // The application context is not an activity context, so FLAG_ACTIVITY_NEW_TASK is
            // needed to start an activity from it.
            Intent intent = new Intent(AppContextHolder.getContext(), ActivityRegistry.getThirdActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
            return;
        }
        Intent intent = activity.getIntent();
        if(intent != null){
            String openapi = intent.getStringExtra("OpenApi");
            if(!TextUtils.isEmpty(openapi) && openapi.startsWith("outpage:")) {
                // For example, "outpage:settings" splits into ["outpage","settings"], giving
                // "settings". "outpage:" alone splits into one element and falls through to the
                // default target.
                String[] pageList = openapi.split(":");
                if(pageList.length > 1){
                    String openPageName = pageList[1];
                    if(!TextUtils.isEmpty(openPageName)){
                        Class clazz = RouteRegistry.INSTANCE.getRouteMap().get(openPageName);
                        if(clazz != null){
                            // When attached, the fragment starts the route and finishes the host.
                            // Otherwise the app context starts it in a new task and the host is
                            // left open.
                            if(isAdded()){
                                startActivity(new Intent(activity, clazz));
                                activity.finish();
                            }else {
                                launchActivity(clazz);
                            }
                            return;
                        }
                    }
                }
            }
        }

        // This is the same attached or detached split as above, but it targets the third activity.
        if(isAdded()){
            startActivity(new Intent(activity, ActivityRegistry.getThirdActivity()));
            activity.finish();
        }else {
            Intent target = new Intent(AppContextHolder.getContext(), ActivityRegistry.getThirdActivity());
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(target);
        }

    }


    /**
     * Starts clazz from the application context, which requires FLAG_ACTIVITY_NEW_TASK because it
     * is not an activity.
     */
    private void launchActivity(Class clazz){
        Intent target = new Intent(AppContextHolder.getContext(), clazz);
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(target);
    }
}
