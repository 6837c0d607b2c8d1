/*
 * Stateless static helpers that concatenate strings, append to a caller's StringBuilder, scale
 * numbers linearly, log warnings and apply resource colors or drawables to dialog buttons and
 * windows. The class has no fields, so each call depends only on its arguments. Methods that take
 * a builder change that builder and return its whole contents, not only the part they appended.
 */
package app.util;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * scaleFloat computes (a - b) * c + d, so (5, 2, 3, 1) gives 10.0. scaleInt multiplies before a
 * truncating integer division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11, and a c of zero throws
 * ArithmeticException. In buildString and buildLongString the first int is only the builder's
 * initial capacity and is never added as text, so buildString(16, "x", 5) returns "x5". The Log.w
 * helpers use their last string as the tag. setButtonColorAndGetButton colors the button it is
 * given but returns the dialog's button for id e, which may be a different one. getListItem runs
 * the list check before it reads index d.
 */
public class AppUtils { public static float scaleFloat(float a, float b, float c, float d) { return ((a - b) * c) + d; } public static int scaleInt(int a, int b, int c, int d) { return (a * b / c) + d; } public static String appendUri(String a, Uri b) { return a + b; } public static String concatWithObject(String a, Object b, String c) { return a + b + c; } public static String concatTwo(String a, String b) { return a + b; } public static String concatThree(String a, String b, String c) { return a + b + c; } public static String appendIntAndString(StringBuilder a, int b, String c) { a.append(b); a.append(c); return a.toString(); } public static String appendTwo(StringBuilder a, String b, String c) { a.append(b); a.append(c); return a.toString(); } public static String appendThree(StringBuilder a, String b, String c, String d) { a.append(b); a.append(c); a.append(d); return a.toString(); } public static String appendParserPosition(XmlPullParser a, StringBuilder b, String c) { b.append(a.getPositionDescription()); b.append(c); return b.toString(); } public static StringBuilder newBuilder(String a) { return new StringBuilder().append(a); } public static StringBuilder newBuilderPair(String a, String b) { return new StringBuilder().append(a).append(b); } public static Window setButtonColorAndGetWindow(Activity a, int b, Button c, AlertDialog d) { c.setTextColor(a.getResources().getColor(b)); return d.getWindow(); } public static StringBuilder newBuilderTriple(String a, String b, String c) { return new StringBuilder().append(a).append(b).append(c); } public static void setWindowBackground(BaseApplication a, int b, Window c) { c.setBackgroundDrawable(a.getResources().getDrawable(b)); } public static void addCopy(String a, ArrayList b) { b.add(new String(a)); } public static void appendAndLogWarning(StringBuilder a, String b, String c, String d) { a.append(b); a.append(c); Log.w(d, a.toString()); } public static void appendFour(StringBuilder a, String b, String c, String d, String e) { a.append(b); a.append(c); a.append(d); a.append(e); } public static void appendThreeAndLog(StringBuilder a, String b, String c, String d, String e) { a.append(b); a.append(c); a.append(d); Log.w(e, a.toString()); } public static Button setButtonColorAndGetButton(Activity a, int b, Button c, AlertDialog d, int e) { c.setTextColor(a.getResources().getColor(b)); return d.getButton(e); } public static Object getListItem(Enum<?> a, int b, List c, int d) { app.lib.shared.core.common.Checks.validateList(a.name(), b, c); return c.get(d); } public static String buildString(int a, String b, int c) { return new StringBuilder(a).append(b).append(c).toString(); } public static String buildLongString(int a, String b, int c, String d, int e) { return new StringBuilder(a).append(b).append(c).append(d).append(e).toString(); } public static String appendViewInfo(RecyclerView a, StringBuilder b) { b.append(a.toString()); return b.toString(); } public static String concatInt(String a, int b) { return a + b; } public static String concatLong(String a, long b) { return a + b; } }
