#!/usr/bin/env bash
# Build step run by Maven in generate-sources, after dependency:copy-dependencies has put the
# androidx AARs in target/aar/main (the app's) and target/aar/test (the tests'). It unzips their
# classes onto the class path and has Debian's aapt make R, for the app and for each library
# package, and target/resources.ap_, the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/res
res_dirs=() packages=()
for aar in $t/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf $t/aar/x && mkdir -p $t/aar/x
    unzip -qo "$aar" -d $t/aar/x
    for jar in $t/aar/x/classes.jar $t/aar/x/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/x/AndroidManifest.xml | head -1)")
    if [ -d $t/aar/x/res ] && [ -n "$(ls -A $t/aar/x/res)" ]; then
        mv $t/aar/x/res $t/aar/res/$name
        # aapt 1 does not know aapt2's shorthand <id name="x"/>.
        find $t/aar/res/$name -name '*.xml' -path '*values*' \
            -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_dirs+=(-S $t/aar/res/$name)
    fi
done
for aar in $t/aar/test/*.aar; do
    [ -f "$t/aar/main/$(basename "$aar")" ] && continue
    rm -rf $t/aar/x && mkdir -p $t/aar/x
    unzip -qo "$aar" classes.jar -d $t/aar/x
    unzip -qo $t/aar/x/classes.jar -d $t/test-classes
done
rm -rf $t/aar/x
aapt package -f -m --no-crunch --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_dirs[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
