/*
 * Checks that the protobuf message classes under lr/ come back unchanged after being written and
 * parsed. One test builds a RequestEvent by hand. The others hand each message class to roundTrip,
 * which finds the builder's set, add and put methods by reflection. It fills each field with a
 * value from sample and records what each getter must then return. roundTrip runs twice per class:
 * once with plain values, and once through only the ByteString setters, whose values the string
 * getters return as decoded text.
 */
package lr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import lr.android.canvas.Canvas;
import lr.core.Core;
import lr.error.Error;
import lr.filter.Filter;
import lr.guide.Guide;
import lr.network.Network;
import lr.redux.Redux;
import lr.utils.Utils;
import org.junit.Test;

/** Each lr/ message kind built, written (toByteArray), parsed back (parseFrom) and read field by field. */
public class MessagesTest {

  /** A nested Utils.Value: {"n": [k, "s" + k, true]}. */
  static Utils.Value value(int k) {
    // value(7) is a map whose one key n holds the list [7, "s7", true].
    Utils.Value list = Utils.Value.newBuilder()
        .addListValue(Utils.Value.newBuilder().setNumberValue(k))
        .addListValue(Utils.Value.newBuilder().setStringValue("s" + k))
        .addListValue(Utils.Value.newBuilder().setBoolValue(true)).build();
    return Utils.Value.newBuilder().putMapValue("n", list).build();
  }

  @Test
  public void requestEventCarriesHeadersMethodAndValueBody() throws Exception {
    Network.RequestEvent sent = Network.RequestEvent.newBuilder()
        .setReqId("r1").setUrl("http://127.0.0.1/api").setMethod(Network.MethodType.POST)
        .putHeaders("Content-Type", "application/json").setBody(value(7)).build();
    // Written to bytes and parsed back, so every check below reads the parsed copy.
    Network.RequestEvent got = Network.RequestEvent.parseFrom(sent.toByteArray());

    assertEquals("r1", got.getReqId());
    assertEquals("http://127.0.0.1/api", got.getUrl());
    assertEquals(Network.MethodType.POST, got.getMethod());
    assertEquals("application/json", got.getHeadersMap().get("Content-Type"));
    List<Utils.Value> list = got.getBody().getMapValueMap().get("n").getListValueList();
    // Number values are read back as floating point and compared with zero tolerance.
    assertEquals(7, list.get(0).getNumberValue(), 0);
    assertEquals("s7", list.get(1).getStringValue());
    assertTrue(list.get(2).getBoolValue());
  }

  @Test
  public void errorAndNetworkMessagesRoundTrip() throws Exception {
    roundTrip(Error.Truncated.class);
    roundTrip(Network.NetworkStatusEvent.class);
    roundTrip(Network.PerfResourceEvent.class);
    roundTrip(Network.RequestEvent.class);
    roundTrip(Network.ResponseEvent.class);
  }

  @Test
  public void reduxAndCoreMessagesRoundTrip() throws Exception {
    roundTrip(Redux.InitialState.class);
    roundTrip(Redux.ReduxAction.class);
    roundTrip(Core.Exception.class);
    roundTrip(Core.OldException.class);
    roundTrip(Core.LogEvent.class);
  }

  @Test
  public void canvasGuideAndFilterMessagesRoundTrip() throws Exception {
    roundTrip(Canvas.FlatOperation.class);
    roundTrip(Guide.GuideStepStart.class);
    roundTrip(Guide.GuideStepEnd.class);
    roundTrip(Filter.Match.class);
    roundTrip(Filter.StartTransaction.class);
    roundTrip(Filter.EndTransaction.class);
    roundTrip(Filter.ForceMatch.class);
  }

  /** Once through the plain setters, once through the ByteString ones (string fields). */
  static void roundTrip(Class<? extends MessageLite> type) throws Exception {
    roundTrip(type, false);
    roundTrip(type, true);
  }

  /**
   * Fills every field through the builder's set/add/put methods, each with its own value, then checks each field
   * through the builder's and the parsed message's getters.
   */
  static void roundTrip(Class<? extends MessageLite> type, boolean viaBytes) throws Exception {
    // newBuilder is the static factory of the message class, found by reflection so that any
    // message class can be passed in.
    MessageLite.Builder builder = (MessageLite.Builder) type.getMethod("newBuilder").invoke(null);
    Map<String, Object> expected = new TreeMap<>();
    Method[] methods = builder.getClass().getDeclaredMethods();
    // Sorted by name because getDeclaredMethods has no fixed order; sorting fixes which k each
    // field gets.
    Arrays.sort(methods, Comparator.comparing(Method::getName));
    int k = 0;
    for (Method m : methods) {
      Class<?>[] p = m.getParameterTypes();
      // Drops the three-letter prefix set, add or put and any "Bytes", so setReqIdBytes and
      // setReqId both map to getReqId; Math.min keeps names shorter than three characters from
      // throwing.
      String field = m.getName().substring(Math.min(3, m.getName().length())).replace("Bytes", "");
      // Map putters take a key and a value and run only in the plain pass; both entries share one
      // k, so k = 3 gives a3→b3 and c3→d3, and getXMap must return both.
      if (m.getName().startsWith("put") && p.length == 2 && !viaBytes) {
        m.invoke(builder, "a" + ++k, "b" + k);
        m.invoke(builder, "c" + k, "d" + k);
        expected.put("get" + field + "Map", Map.of("a" + k, "b" + k, "c" + k, "d" + k));
      } else if (p.length != 1 || sample(p[0], k + 1, viaBytes) == null || isEnumNumberSetter(builder, m)) {
        // The probe with k + 1 does not advance k. It skips methods with any other number of
        // parameters, types sample gives no value for in this pass, and an int setter that has an
        // enum twin.
        continue;
      } else if (m.getName().startsWith("set")) {
        // Each setter gets the next k, and a ByteString value is expected back as its UTF-8 text.
        Object v = sample(p[0], ++k, viaBytes);
        m.invoke(builder, v);
        expected.put("get" + field, text(v));
      } else if (m.getName().startsWith("add")) {
        // Adders run twice with consecutive values, so the list getter must return both in that
        // order; other one-argument methods, such as merge methods, fall through untouched.
        Object v = sample(p[0], ++k, viaBytes), w = sample(p[0], ++k, viaBytes);
        m.invoke(builder, v);
        m.invoke(builder, w);
        expected.put("get" + field + "List", Arrays.asList(text(v), text(w)));
      }
    }
    MessageLite sent = builder.build();
    // The array is cast to Object so that invoke takes it as the one argument rather than as its
    // varargs array.
    Object got = type.getMethod("parseFrom", byte[].class).invoke(null, (Object) sent.toByteArray());
    // The whole message is compared first, then each recorded getter on both the builder and the
    // parsed copy.
    assertEquals(sent, got);
    for (Map.Entry<String, Object> e : expected.entrySet()) {
      String what = type.getSimpleName() + "." + e.getKey() + (viaBytes ? " (bytes)" : "");
      assertEquals(what, e.getValue(), builder.getClass().getMethod(e.getKey()).invoke(builder));
      assertEquals(what, e.getValue(), type.getMethod(e.getKey()).invoke(got));
    }
  }

  /** A value of type t, distinct for each k; null for a type not set in this pass. */
  static Object sample(Class<?> t, int k, boolean viaBytes) {
    // The bytes pass sets only ByteString parameters, and the plain pass only the others.
    if (viaBytes != (t == ByteString.class)) return null;
    if (t == ByteString.class) return ByteString.copyFromUtf8("b" + k);
    // Values are non-default so each field is actually written: ints negative, longs above the int
    // range, and the fractions .5 and .25, which binary floats hold exactly, so exact comparison
    // holds.
    if (t == int.class) return -k;
    if (t == long.class) return (1L << 40) + k;
    if (t == float.class) return k + .5f;
    if (t == double.class) return k + .25;
    if (t == boolean.class) return true;
    if (t == String.class) return "s" + k;
    if (t == Utils.Value.class) return value(k);
    if (!t.isEnum()) return null;
    Object[] constants = t.getEnumConstants(); // the last is UNRECOGNIZED, the first the default
    // Picks among the constants between the first and the last; with five constants, k = 4 gives
    // index 1 + 4 % 3 = 2.
    return constants[1 + k % (constants.length - 2)];
  }

  /** setXValue(int) beside setX(enum): the enum setter is the one used. */
  static boolean isEnumNumberSetter(MessageLite.Builder builder, Method m) {
    String name = m.getName();
    // Only an int setter whose name ends in Value can be the number form.
    if (!name.endsWith("Value") || m.getParameterTypes()[0] != int.class) return false;
    // It is one if a public method with the same name minus Value takes an enum, as
    // setMethodValue(int) beside setMethod(MethodType).
    return Arrays.stream(builder.getClass().getMethods())
        .anyMatch(s -> s.getName().equals(name.substring(0, name.length() - 5)) && s.getParameterTypes()[0].isEnum());
  }

  static Object text(Object v) {
    // String getters return text, so ByteString samples are compared as their UTF-8 decoding.
    return v instanceof ByteString ? ((ByteString) v).toStringUtf8() : v;
  }
}
