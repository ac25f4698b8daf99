#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then generates R.java (app, AAR and the code's own R packages) and the
# resource APK that Robolectric loads; puts the AARs' classes where kotlinc, javac and surefire see them.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/generated-sources/aapt $T/classes $T/test-classes
res_args=()
pkgs="com.dorvilio.android.clear_ui_module:com.valmelor.android.base_api_keep:com.valmelor.newsbd:com.valmelor.android.ad_api:com.valmelor.android.common:com.valmelor.xiaoman:com.cyvaza.gamesdk:com.zhh.reader:com.bx.xmsdk:vallavel.com.novel"
for scope in compile runtime test; do
  [ -d $T/aar-files/$scope ] || continue
  for aar in $T/aar-files/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$scope/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $dest -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*'; done
    if [ $scope != test ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
    fi
  done
done
# SmartRefreshLayout's AARs are built against the support library: give them AndroidX names.
java tools/Jetify.java $T/classes/com/scwang
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${assets[@]}" -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -J $T/generated-sources/aapt --extra-packages "$pkgs" -F $T/resources.ap_
