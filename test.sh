#!/bin/bash
# Builds the app with Ivy, aapt and javac, then runs its tests under Robolectric.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main lib=target/lib
rm -rf target && mkdir -p target/classes/com/android/tools
java -jar /usr/share/java/ivy.jar -warn -retrieve "$lib/[artifact]-[revision].[ext]" -types jar bundle aar
for aar in $lib/*.aar; do d=${aar%.aar}; unzip -q $aar -d $d; mv $d/classes.jar $d.jar; done
sed -i 's/<id /<item type="id" /' $lib/*/res/values/values.xml # aapt reads no <id>
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $cap/res $(printf -- '-S %s ' $lib/*/res) \
  -A src/main/assets -A $cap/assets -I $lib/android-all-*.jar -J target -F target/app.apk --extra-packages \
  com.getcapacitor.android$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' $lib/*/AndroidManifest.xml | tr -d '\n')
rm target/com/talvitec/hematocase/captura/R.java # the app's R stands in src/main/java
javac -d target/classes -cp "$lib/*" $(find src $cap/java target -name '*.java')
echo android_resource_apk=$PWD/target/app.apk > target/classes/com/android/tools/test_config.properties
java -cp "target/classes:$lib/*" org.junit.runner.JUnitCore com.talvitec.hematocase.captura.MainActivityTest
