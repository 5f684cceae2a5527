#!/usr/bin/env bash
# Maven can't resolve the androidx POMs nor put an AAR on a class path: this copies the libraries
# listed in android-libs.txt (g:a:v[:type[:scope]]), unpacks their classes into target/classes
# (test ones into target/test-classes) and makes R and target/resources.ap_ with Debian's aapt.
# Called by the pom in the initialize phase with the local repository as $1.
set -euo pipefail
t=target/libs
rm -rf $t && mkdir -p $t/aar target/classes/META-INF target/test-classes/META-INF target/generated-sources/r
while IFS=: read -r g a v type scope; do
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-jar}</type>"
  echo "<scope>${scope:-compile}</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < android-libs.txt > $t/deps
printf '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(cat $t/deps)" > $t/pom.xml
mvn -q -f $t/pom.xml -Dmaven.repo.local="$1" dependency:copy-dependencies -DincludeScope=compile -DoutputDirectory=main
mvn -q -f $t/pom.xml -Dmaven.repo.local="$1" dependency:copy-dependencies -DexcludeScope=compile -DoutputDirectory=test
unpack() { # jar, output folder
  unzip -qo "$1" -d "$2"
  for m in $(unzip -Z1 "$1" 'META-INF/*.kotlin_module' 2>/dev/null); do mv "$2/$m" "$2/META-INF/$(basename "$1" .jar)-${m#META-INF/}"; done
}
res=() packages=()
for scope in main test; do
  out=target/classes && [ $scope = test ] && out=target/test-classes
  for f in $t/$scope/*; do
    case $f in
      *.jar) unpack "$f" $out ;;
      *.aar) d=$t/aar/$(basename "$f" .aar) && unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && mv "$j" "$d-${j##*/}" && unpack "$d-${j##*/}" $out; done
        if [ -d "$d/res" ] && [ $scope = main ]; then
          sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' "$d"/res/values*/*.xml 2>/dev/null || true
          res+=(-S "$d/res")
        fi
        [ -f "$d/R.txt" ] && [ $scope = main ] && packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)") ;;
    esac
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
