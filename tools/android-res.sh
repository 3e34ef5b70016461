#!/usr/bin/env bash
# Android sources, libraries and resources for a plain Maven build (no Android SDK, no Gradle).
# exec-maven-plugin runs it in generate-sources, from the project directory, after
# maven-dependency-plugin has put the .aar files in <target>/aars (test-only ones in
# <target>/test-aars) and the jetifier's jars in <target>/jetifier. It
#   1. copies src/main/java to <target>/src-main and src/test/java to <target>/src-test, less
#      the files listed in not-yet-built.txt (kotlin-maven-plugin has no excludes, so both
#      compilers read those copies);
#   2. jetifies the AARs still built against android.support (SmartRefreshLayout, vlayout);
#   3. unzips each AAR and puts its classes.jar (+ libs/*.jar) into <target>/classes
#      (test-only AARs into <target>/test-classes), and rewrites the aapt2-only resource
#      forms that aapt v1 rejects;
#   4. runs aapt (v1) once over app + library res: R.java for the app package, every library
#      package and every own package whose R the code uses, and the resource APK
#      <target>/app.ap_ that Robolectric loads (test_config.properties).
# Usage: tools/android-res.sh <target dir>
set -euo pipefail
shopt -s nullglob
target=$(realpath -m "${1:-target}")
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=src/main/AndroidManifest.xml
gen=$target/generated-sources/r

# 1. the sources that build
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
grep -vE '^[[:space:]]*(#|$)' not-yet-built.txt | sed -n 's#^src/main/java/##p' | sort -u > "$target/not-yet-built.lst" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  comm -23 - "$target/not-yet-built.lst" | tar -cf - -T - | tar -xf - -C "$target/src-main")
# the tests likewise: a test listed as src/test/java/... waits with its subject
rm -rf "$target/src-test"
mkdir -p "$target/src-test"
grep -vE '^[[:space:]]*(#|$)' not-yet-built.txt | sed -n 's#^src/test/java/##p' | sort -u > "$target/tests-not-yet-built.lst" || true
if [ -d src/test/java ]; then
  (cd src/test/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
    comm -23 - "$target/tests-not-yet-built.lst" | tar -cf - -T - | tar -xf - -C "$target/src-test")
fi

# target/classes starts empty, so no class of a file now left out survives from an earlier build
rm -rf "$gen" "$target/aar" "$target/test-aar" "$target/generated-res" "$target/classes" "$target/test-classes"
mkdir -p "$gen" "$target/classes" "$target/test-classes"

# 2. jetifier (its results are kept in <target>/jetified, since <target>/aars is copied anew)
mkdir -p "$target/jetified"
jetify=()
for a in "$target"/aars/io.github.scwang90.*.aar "$target"/aars/com.alibaba.android.vlayout-*.aar; do
  done_aar=$target/jetified/$(basename "$a")
  if [ -f "$done_aar" ]; then cp -f "$done_aar" "$a"; else jetify+=("$a" "$done_aar"); fi
done
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$target/jetifier/*" tools/Jetify.java "${jetify[@]}"
  for ((i = 0; i < ${#jetify[@]}; i += 2)); do cp -f "${jetify[i+1]}" "${jetify[i]}"; done
fi

pkg_of() { # the package attribute of an AndroidManifest.xml
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}
unzip_jars() { # $1 = unpacked AAR dir, $2 = classes dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}

# 3. AARs
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
pkgs=()
for a in "$target"/aars/*.aar; do
  d=$target/aar/$(basename "$a" .aar)
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  unzip_jars "$d" "$target/classes"
  pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    #  <id name="x"/>  ("Found tag id where item is expected")  -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/> in a declare-styleable -> drop the format
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
done
for a in "$target"/test-aars/*.aar; do
  d=$target/test-aar/$(basename "$a" .aar)
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  unzip_jars "$d" "$target/test-classes"
done

# Own packages whose R the code uses: those named as <package>.R, and those of files that use
# R of their own package without an import. The four packages whose R.java is committed
# (with numeric ids) get none.
committed=$(cd src/main/java && find . -name R.java | sed -E 's#^\./##; s#/R\.java$##; s#/#.#g')
own=$( { grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\b' src/main/java stubs 2>/dev/null | sed 's/\.R$//'
  grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|mipmap|color|dimen|style|array|anim|attr|raw|xml|styleable|integer|bool|menu|animator|font|plurals|interpolator|transition)\.' \
      --include=*.java --include=*.kt src/main/java stubs 2>/dev/null |
    while IFS= read -r f; do
      grep -qE '^import [a-zA-Z0-9_.]+\.R;?$|^import [a-zA-Z0-9_.]+\.R as ' "$f" ||
        sed -n -E 's/^package[[:space:]]+([a-zA-Z0-9_.]+).*/\1/p' "$f" | head -1
    done; } | sort -u | grep -vxF -f <(echo "$committed") || true)

# aapt v1 fails on a reference to an id that only a later-compiled file creates with @+id:
# declare every @+id name once in a generated values file, scanned last.
ids=$target/generated-res/ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "${res_args[i]}" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"
res_args+=(-S "$target/generated-res/ids")

# 4. aapt: the full R for the app package only. aapt v1 would write the whole table into every
# other package too (hundreds of MB of source); instead each other package's R gets nested
# classes that extend the app's (the JVM resolves a static field through superclasses, so
# library bytecode reading com.foo.R$id.bar finds it), which needs the app's nested R classes
# not final.
app_pkg=$(pkg_of "$manifest")
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$fw" \
  -J "$gen" \
  -F "$target/app.ap_"
app_r=$gen/${app_pkg//.//}/R.java
sed -i -E 's/^(    public static) final (class [a-z_]+ \{)/\1 \2/' "$app_r"
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$app_r")
printf '%s\n' "${pkgs[@]}" $own | grep -vxF "$app_pkg" | sort -u | while IFS= read -r p; do
  [ -n "$p" ] || continue
  mkdir -p "$gen/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$gen/${p//.//}/R.java"
done
