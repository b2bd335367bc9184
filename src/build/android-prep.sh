#!/bin/bash
# Run by pom.xml (generate-sources): android-prep.sh LOCAL_REPO MAVEN_HOME
# Maven cannot resolve AndroidX POMs transitively (strict [x] ranges clash under nearest-wins, some
# edges name AAR-only artifacts as jars), so deps.txt holds the whole closure as Gradle resolves it.
# A nested mvn copies it, non-transitively, to target/lib/{compile,test}. Jars and AAR classes.jar
# are unpacked into target/classes or target/test-classes, which are on every class path. aapt
# compiles src/main/res and the main AARs' res/ into target/resources.ap_ (loaded by Robolectric)
# and writes R.java for the app and, with the same ids, every library package; javac compiles them.
set -euo pipefail
cd "$(dirname "$0")/../.."
command -v aapt >/dev/null || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf target/lib && mkdir -p target/lib
s=compile
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>0</version><dependencies>'
  grep -v '^#' src/build/deps.txt | while read -r g v as; do
    if [ $g = test ]; then s=test; fi
    for a in $as; do
      t=aar; if [[ $a = *.jar ]]; then a=${a%.jar} t=jar; fi
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><scope>$s</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
  done
  echo '</dependencies></project>'; } > target/lib/pom.xml
"$2/bin/mvn" -B -q -f target/lib/pom.xml -Dmaven.repo.local="$1" -Dmdep.useSubDirectoryPerScope \
  -DoutputDirectory="$PWD/target/lib" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies

res=() pkgs=()
for s in compile test; do
  o=target/classes; [ $s = compile ] || o=target/test-classes
  mkdir -p $o
  for f in target/lib/$s/*; do
    d=${f%.*}
    if [[ $f = *.jar ]]; then unzip -qo $f -x '*module-info.class' -d $o; continue; fi
    unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -qo $j -x '*module-info.class' -d $o; fi
    done
    if [ $s = test ]; then continue; fi
    if [ -d $d/res ]; then
      # aapt2 wrote these: aapt (v1) lacks the <id name=".."/> shorthand, and Debian's
      # framework-res.apk (API 29) lacks android:lStar (API 31), used by androidx.core
      find $d/res -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
      res+=(-S $d/res)
    fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  done
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the checked-in src/main/java/dev/lansaza/davy/R.java stays the app's R (public.xml pins its ids)
rm target/r/dev/lansaza/davy/R.java
javac -nowarn --release 17 -d target/classes $(find target/r -name '*.java')
