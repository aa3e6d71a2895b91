#!/usr/bin/env bash
# Build step run by maven-antrun-plugin: aapt.sh CLASSES_DIR AARS [FRAMEWORK_RES]
# Unpacks each AAR of the colon-separated list AARS into target/aar/, and its classes.jar and
# libs/*.jar into CLASSES_DIR. With FRAMEWORK_RES it also links the app's and the AARs' resources
# with Debian's aapt into target/resources.ap_ and writes every R class into
# target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
classes=$(realpath -m "$1")
mkdir -p "$classes" target/aar
res=(-S src/main/res)
packages=""
IFS=: read -ra aars <<< "$2"
for aar in "${aars[@]}"; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$classes" && jar xf "$(realpath "$OLDPWD/$jar")"); fi
  done
  rm -f "$classes"/META-INF/MANIFEST.MF
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Forms that the old aapt rejects, rewritten in the unpacked copies.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
[ $# -ge 3 ] || exit 0
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$3" "${res[@]}" \
  --extra-packages "${packages#:}" -J target/generated-sources/r -F target/resources.ap_
