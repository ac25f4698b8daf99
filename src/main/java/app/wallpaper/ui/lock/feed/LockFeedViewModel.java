/*
 * Empty view model scoped to the feed fragment; it holds no state and defines no methods.
 */
package app.wallpaper.ui.lock.feed;

import androidx.lifecycle.ViewModel;

public class LockFeedViewModel extends ViewModel {

}
