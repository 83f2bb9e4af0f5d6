#!/usr/bin/env bash
# Opens the AARs that Maven copied into target/aar (it puts none on a class path): their classes
# go into target/classes (test AARs into target/test-classes), and their resources into one run of
# Debian's aapt that makes R for the app and for every library, and target/resources.ap_ for Robolectric.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
# The sliding panel still calls android.support.*: Jetifier rewrites it to androidx first.
panel=$(find $t/aar/main -name 'library-3.4.0.aar')
jetified=$t/jetifier/slidinguppanel-androidx.aar
[ -f $jetified ] || java -cp "$t/jetifier/*" build/Jetify.java "$panel" $jetified
res=() packages=()
for scope in main test; do
  classes=$t/classes; [ $scope = test ] && classes=$t/test-classes
  for aar in $(find $t/aar/$scope -name '*.aar' | sort); do
    dir=$t/aars/$scope/$(basename "$aar" .aar)
    [ $scope = test ] && [ -d $t/aars/main/$(basename "$aar" .aar) ] && continue
    [ "$aar" = "$panel" ] && aar=$jetified
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $classes; done
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt v1 rejects <id name="x"/> and a format on a styleable's use of an android: attribute.
find $t/aars -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g; s#</id>#</item>#g; s/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -J $t/generated-sources/r -F $t/resources.ap_
