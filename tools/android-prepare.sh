#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of the AARs in target/aar on the class path
# (target/classes), jetifies the two that still name the support library, and links the app's
# resources with the AARs' resources into target/resources.ap_ and R (Debian's aapt).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-x/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        case "$name" in
            dagger-android-support-*|rxbinding-support-v4-*)
                java -cp "$t/tools/*" org.pantsbuild.jarjar.Main process tools/jetify.rules "$jar" "$jar.jetified"
                jar="$jar.jetified" ;;
        esac
        unzip -qo "$jar" -d "$t/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done
[ -d src/main/res ] && res=(-S src/main/res "${res[@]}")
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# BuildConfig as the Android build generates it, with the manifest's versionName (the drawer shows it).
version=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
printf 'package caltatro.petroldiesel.fuelprice;\n\npublic final class BuildConfig {\n    public static final String VERSION_NAME = "%s";\n}\n' \
    "$version" > "$t/generated-sources/r/caltatro/petroldiesel/fuelprice/BuildConfig.java"

# The stand-in for the app's JNI library native-lib (see stubs/jni/native-lib.c), loaded by App()
# and found through surefire's -Djava.library.path=target/native.
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$t/native"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$t/native/libnative-lib.so" stubs/jni/native-lib.c
# The stand-in for Fresco's JNI library imagepipeline (see stubs/jni/imagepipeline.c), loaded by
# SoLoaderTestMode from the same directory.
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$t/native/libimagepipeline.so" stubs/jni/imagepipeline.c
