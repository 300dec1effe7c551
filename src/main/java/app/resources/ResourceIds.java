/*
 * Holds 401 int constants and 143 int arrays as fixed lookup data; there are no methods, and all
 * work happens once, when the class is initialized. The static block gives each constant its value
 * first, and then the array initializers run in textual order, each building a new array that its
 * field keeps for the life of the class. Every constant lies between 0 and 0x49 = 73, a range
 * suited to selecting array elements, while the arrays hold far larger numbers. A constant can
 * address an element only of an array with more entries than its value, and nothing in this code
 * ties a particular constant to a particular array.
 */
package app.resources;

// Attribute indices and the attribute id arrays they index into.
public final class ResourceIds {
  /**
   * Every constant below is a blank final: it has no initializer at its declaration and gets its
   * one value in the static block. Because its declarator holds no constant expression, Java does
   * not treat it as a compile-time constant. Code in other classes therefore reads the field at
   * run time instead of having the number copied in, and the field cannot serve as a switch case
   * label. A field added here must be assigned exactly once in that block, or the class does not
   * compile.
   */
  public static final int idConstA0;
  /**
   * The 1-suffixed constants follow the 8-suffixed ones for a while. a1 through z1 hold 9 through
   * 34, and A1, B1 and C1 hold 35, 36 and 37, matching a8 through C8. They part at D: D1 = 0x27 =
   * 39 but D8 = 0x26 = 38, so no 1-suffixed constant holds 38, and E1 and F1 continue with 40 and
   * 41.
   */
  public static final int idConstA1;
  public static final int idConstA2;
  /**
   * A3, B3 and C3 hold 14, 15 and 16, then D3, E3 and F3 jump to 19, 20 and 21, so no constant in
   * this run holds 17 or 18. From H3 the series restarts: H3 through K3 hold 0 to 3, M3 through R3
   * hold 1, 2, 3, 4, 5 and 7, S3 through U3 hold 8 to 10, and W3 through Z3 drop back to 0 to 3.
   */
  public static final int idConstA3;
  public static final int idConstA4;
  public static final int idConstA5;
  public static final int idConstA6;
  /**
   * The 8-suffixed constants form one unbroken count: a8 through z8 hold 9 through 34, and A8
   * through Z8 carry on with 35 through 60, one step per letter. For example, A8 = 0x23 = 35 and
   * Z8 = 0x3c = 60. Any value in this run addresses an element only if the array has more entries
   * than that value, so Z8 needs an array of at least 61 entries.
   */
  public static final int idConstA8;
  public static final int idConstB0;
  public static final int idConstB1;
  public static final int idConstB2;
  public static final int idConstB3;
  public static final int idConstB5;
  public static final int idConstB7;
  public static final int idConstB8;
  public static final int idConstC0;
  public static final int idConstC1;
  public static final int idConstC3;
  public static final int idConstC4;
  public static final int idConstC5;
  /**
   * C7 through L7 count 1 to 10, one per letter, then M7 = 0x0c = 12 and N7 = 0x0e = 14, so 11 and
   * 13 are held by no uppercase 7-suffixed constant. P7 and R7 both restart at 0, and S7 through
   * Z7 then count 1 to 8.
   */
  public static final int idConstC7;
  public static final int idConstC8;
  public static final int idConstD0;
  public static final int idConstD1;
  public static final int idConstD2;
  public static final int idConstD3;
  public static final int idConstD4;
  public static final int idConstD7;
  public static final int idConstD8;
  public static final int idConstE0;
  public static final int idConstE1;
  public static final int idConstE3;
  /**
   * E6 through N6 count 0 to 9, and P6 through V6 restart and count 0 to 6. W6 then holds 9,
   * skipping 7 and 8, X6 holds 10, and Z6 drops back to 2.
   */
  public static final int idConstE6;
  public static final int idConstE7;
  public static final int idConstE8;
  public static final int idConstF0;
  public static final int idConstF1;
  public static final int idConstF3;
  /**
   * F5 through Z5 count 1 to 21, one per letter, and the lowercase a6 through g6 continue with 22
   * to 28. After that h6 jumps to 0x1f = 31, leaving 29 and 30 unused. A5, B5 and C5 stand apart
   * at 13, 14 and 15, the same values that R5, S5 and T5 hold.
   */
  public static final int idConstF5;
  public static final int idConstF6;
  public static final int idConstF7;
  public static final int idConstF8;
  /**
   * The single-letter uppercase names G through Z hold 0 through 19 in letter order (G = 0, H = 1,
   * and so on to Z = 0x13 = 19). Together they cover every position of a 20-entry array, and Z
   * fits only arrays of 20 entries or more.
   */
  public static final int idConstG;
  public static final int idConstG0;
  public static final int idConstG4;
  public static final int idConstG5;
  public static final int idConstG6;
  public static final int idConstG7;
  public static final int idConstG8;
  public static final int idConstH;
  public static final int idConstH0;
  public static final int idConstH3;
  public static final int idConstH4;
  public static final int idConstH5;
  public static final int idConstH6;
  public static final int idConstH7;
  public static final int idConstH8;
  public static final int idConstI;
  public static final int idConstI0;
  public static final int idConstI2;
  public static final int idConstI3;
  public static final int idConstI4;
  public static final int idConstI5;
  public static final int idConstI6;
  public static final int idConstI7;
  public static final int idConstI8;
  public static final int idConstJ;
  public static final int idConstJ0;
  public static final int idConstJ1;
  public static final int idConstJ2;
  public static final int idConstJ3;
  public static final int idConstJ5;
  public static final int idConstJ6;
  public static final int idConstJ7;
  public static final int idConstJ8;
  public static final int idConstK;
  /**
   * K0 = 0x17 = 23 while J0 = 0x15 = 21, so the uppercase 0-suffixed run, which starts at A0 = 12
   * and climbs one per letter, skips 22 here. After K0 the series restarts low: P0 and S0 are both
   * 0, and T0 through Z0 hold 1, 3, 4, 5, 6, 7 and 8, with 2 left out.
   */
  public static final int idConstK0;
  public static final int idConstK1;
  public static final int idConstK2;
  public static final int idConstK3;
  public static final int idConstK4;
  public static final int idConstK5;
  public static final int idConstK6;
  public static final int idConstK7;
  public static final int idConstK8;
  public static final int idConstL;
  public static final int idConstL4;
  public static final int idConstL5;
  public static final int idConstL6;
  public static final int idConstL7;
  public static final int idConstL8;
  public static final int idConstM;
  public static final int idConstM1;
  public static final int idConstM3;
  public static final int idConstM4;
  public static final int idConstM5;
  public static final int idConstM6;
  public static final int idConstM7;
  public static final int idConstM8;
  public static final int idConstN;
  public static final int idConstN1;
  public static final int idConstN3;
  public static final int idConstN5;
  public static final int idConstN6;
  public static final int idConstN7;
  public static final int idConstN8;
  public static final int idConstO;
  public static final int idConstO1;
  public static final int idConstO3;
  public static final int idConstO4;
  public static final int idConstO5;
  public static final int idConstO8;
  public static final int idConstP;
  public static final int idConstP0;
  public static final int idConstP3;
  public static final int idConstP4;
  public static final int idConstP5;
  public static final int idConstP6;
  public static final int idConstP7;
  public static final int idConstP8;
  public static final int idConstQ;
  public static final int idConstQ3;
  public static final int idConstQ4;
  public static final int idConstQ5;
  public static final int idConstQ6;
  public static final int idConstQ8;
  public static final int idConstR;
  public static final int idConstR3;
  public static final int idConstR5;
  public static final int idConstR6;
  public static final int idConstR7;
  public static final int idConstR8;
  public static final int idConstS;
  public static final int idConstS0;
  public static final int idConstS3;
  public static final int idConstS4;
  public static final int idConstS5;
  public static final int idConstS6;
  public static final int idConstS7;
  public static final int idConstS8;
  public static final int idConstT;
  public static final int idConstT0;
  public static final int idConstT3;
  public static final int idConstT4;
  public static final int idConstT5;
  public static final int idConstT6;
  public static final int idConstT7;
  public static final int idConstT8;
  public static final int idConstU;
  public static final int idConstU0;
  public static final int idConstU3;
  public static final int idConstU4;
  public static final int idConstU5;
  public static final int idConstU6;
  public static final int idConstU7;
  public static final int idConstU8;
  public static final int idConstV;
  public static final int idConstV0;
  public static final int idConstV4;
  public static final int idConstV5;
  public static final int idConstV6;
  public static final int idConstV7;
  public static final int idConstV8;
  public static final int idConstW;
  public static final int idConstW0;
  public static final int idConstW3;
  public static final int idConstW4;
  public static final int idConstW5;
  public static final int idConstW6;
  public static final int idConstW7;
  public static final int idConstW8;
  public static final int idConstX;
  public static final int idConstX0;
  public static final int idConstX3;
  public static final int idConstX5;
  public static final int idConstX6;
  public static final int idConstX7;
  public static final int idConstX8;
  public static final int idConstY;
  public static final int idConstY0;
  public static final int idConstY3;
  public static final int idConstY5;
  public static final int idConstY7;
  public static final int idConstY8;
  public static final int idConstZ;
  public static final int idConstZ0;
  public static final int idConstZ3;
  public static final int idConstZ5;
  public static final int idConstZ6;
  public static final int idConstZ7;
  public static final int idConstZ8;
  /**
   * a0 through g0 continue upward with 20 through 26, so a0 and b0 share their values with I0 and
   * J0. k0 restarts at 0, with l0 = 1 and m0 = 2. Then o0 restarts again at 0 and climbs one per
   * letter to z0 = 0x0b = 11.
   */
  public static final int idConsta0;
  public static final int idConsta1;
  /**
   * a4 through f4 hold 4 through 9. i4 restarts at 0 and counts to m4 = 4, then n4 = 6 skips 5,
   * and o4 through r4 climb to 10. u4 through x4 restart at 0 and count to 3, and z4 is 0 again.
   */
  public static final int idConsta4;
  public static final int idConsta6;
  /**
   * a7 through d7 hold 3 through 6. h7 restarts at 0 and the series climbs one per letter to q7 =
   * 9, so k7 holds 3, the same value as a7.
   */
  public static final int idConsta7;
  public static final int idConsta8;
  /**
   * a9 = 0x3d = 61 continues the 8-suffixed count past Z8 = 60, but b9 = 0x40 = 64, so no constant
   * holds 62 or 63. c9 through k9 then count up to 0x49 = 73, the largest value in this class,
   * which fits only an array of at least 74 entries.
   */
  public static final int idConsta9;
  public static final int idConstb0;
  public static final int idConstb1;
  public static final int idConstb4;
  public static final int idConstb6;
  public static final int idConstb7;
  public static final int idConstb8;
  public static final int idConstb9;
  public static final int idConstc0;
  public static final int idConstc1;
  public static final int idConstc4;
  public static final int idConstc6;
  public static final int idConstc7;
  public static final int idConstc8;
  public static final int idConstc9;
  public static final int idConstd0;
  /**
   * d2 is 0, and e2 through i2 hold 2 through 6, so no constant in this run holds 1. k2 and l2
   * restart at 0 and 1, and n2 restarts again at 0, climbing one per letter to z2 = 0x0c = 12.
   */
  public static final int idConstd1;
  public static final int idConstd2;
  public static final int idConstd4;
  public static final int idConstd6;
  public static final int idConstd7;
  public static final int idConstd8;
  public static final int idConstd9;
  public static final int idConste0;
  public static final int idConste1;
  public static final int idConste2;
  /**
   * e3 through k3 count 0 to 6, one per letter. m3 restarts at 0 and climbs without a gap to z3 =
   * 0x0d = 13.
   */
  public static final int idConste3;
  public static final int idConste4;
  public static final int idConste6;
  public static final int idConste8;
  public static final int idConste9;
  public static final int idConstf0;
  public static final int idConstf1;
  public static final int idConstf2;
  public static final int idConstf3;
  public static final int idConstf4;
  public static final int idConstf6;
  public static final int idConstf8;
  public static final int idConstf9;
  public static final int idConstg0;
  public static final int idConstg1;
  public static final int idConstg2;
  public static final int idConstg3;
  public static final int idConstg6;
  public static final int idConstg8;
  public static final int idConstg9;
  public static final int idConsth1;
  public static final int idConsth2;
  public static final int idConsth3;
  /**
   * h5 through l5 count 0 to 4. n5 restarts at 0 and climbs one per letter to z5 = 0x0c = 12.
   */
  public static final int idConsth5;
  public static final int idConsth6;
  public static final int idConsth7;
  public static final int idConsth8;
  public static final int idConsth9;
  public static final int idConsti1;
  public static final int idConsti2;
  public static final int idConsti3;
  public static final int idConsti4;
  public static final int idConsti5;
  public static final int idConsti6;
  public static final int idConsti7;
  public static final int idConsti8;
  public static final int idConsti9;
  public static final int idConstj1;
  public static final int idConstj3;
  public static final int idConstj4;
  public static final int idConstj5;
  public static final int idConstj6;
  public static final int idConstj7;
  public static final int idConstj8;
  public static final int idConstj9;
  public static final int idConstk0;
  public static final int idConstk1;
  public static final int idConstk2;
  public static final int idConstk3;
  public static final int idConstk4;
  public static final int idConstk5;
  public static final int idConstk6;
  public static final int idConstk7;
  public static final int idConstk8;
  public static final int idConstk9;
  /**
   * The single-letter lowercase names l through t hold 0 through 8 in letter order, and w, x and y
   * restart at 0, 1 and 2. So l and w share 0, m and x share 1, and n and y share 2.
   */
  public static final int idConstl;
  public static final int idConstl0;
  public static final int idConstl1;
  public static final int idConstl2;
  public static final int idConstl4;
  public static final int idConstl5;
  public static final int idConstl6;
  public static final int idConstl7;
  public static final int idConstl8;
  public static final int idConstm;
  public static final int idConstm0;
  public static final int idConstm1;
  public static final int idConstm3;
  public static final int idConstm4;
  public static final int idConstm7;
  public static final int idConstm8;
  public static final int idConstm9;
  public static final int idConstn;
  public static final int idConstn1;
  public static final int idConstn2;
  public static final int idConstn3;
  public static final int idConstn4;
  public static final int idConstn5;
  public static final int idConstn7;
  public static final int idConstn8;
  public static final int idConstn9;
  public static final int idConsto;
  public static final int idConsto0;
  public static final int idConsto1;
  public static final int idConsto2;
  public static final int idConsto3;
  public static final int idConsto4;
  public static final int idConsto5;
  public static final int idConsto7;
  public static final int idConsto8;
  public static final int idConsto9;
  public static final int idConstp;
  public static final int idConstp0;
  public static final int idConstp1;
  public static final int idConstp2;
  public static final int idConstp3;
  public static final int idConstp4;
  public static final int idConstp5;
  public static final int idConstp7;
  public static final int idConstp8;
  public static final int idConstq;
  public static final int idConstq0;
  public static final int idConstq1;
  public static final int idConstq2;
  public static final int idConstq3;
  public static final int idConstq4;
  public static final int idConstq5;
  public static final int idConstq7;
  public static final int idConstq8;
  public static final int idConstr;
  public static final int idConstr0;
  public static final int idConstr1;
  public static final int idConstr2;
  public static final int idConstr3;
  public static final int idConstr4;
  public static final int idConstr5;
  public static final int idConstr8;
  public static final int idConsts;
  public static final int idConsts0;
  public static final int idConsts1;
  public static final int idConsts2;
  public static final int idConsts3;
  public static final int idConsts5;
  public static final int idConsts6;
  public static final int idConsts8;
  public static final int idConstt;
  public static final int idConstt0;
  public static final int idConstt1;
  public static final int idConstt2;
  public static final int idConstt3;
  public static final int idConstt5;
  public static final int idConstt8;
  public static final int idConstu0;
  public static final int idConstu1;
  public static final int idConstu2;
  public static final int idConstu3;
  public static final int idConstu4;
  public static final int idConstu5;
  public static final int idConstu8;
  public static final int idConstv0;
  public static final int idConstv1;
  public static final int idConstv2;
  public static final int idConstv3;
  public static final int idConstv4;
  public static final int idConstv5;
  public static final int idConstv8;
  public static final int idConstw;
  public static final int idConstw0;
  public static final int idConstw1;
  public static final int idConstw2;
  public static final int idConstw3;
  public static final int idConstw4;
  public static final int idConstw5;
  public static final int idConstw6;
  public static final int idConstw8;
  public static final int idConstx;
  public static final int idConstx0;
  public static final int idConstx1;
  public static final int idConstx2;
  public static final int idConstx3;
  public static final int idConstx4;
  public static final int idConstx5;
  public static final int idConstx8;
  public static final int idConsty;
  public static final int idConsty0;
  public static final int idConsty1;
  public static final int idConsty2;
  public static final int idConsty3;
  public static final int idConsty5;
  public static final int idConsty6;
  public static final int idConsty8;
  public static final int idConstz0;
  public static final int idConstz1;
  public static final int idConstz2;
  public static final int idConstz3;
  public static final int idConstz4;
  public static final int idConstz5;
  public static final int idConstz8;

  static {
    // Every value is written in hexadecimal with leading zeros, which change nothing: 0x0000000c
    // is 12. No assignment reads another constant, so reordering the statements inside this block
    // changes no value.
    idConstA0 = 0x0000000c;
    idConstA1 = 0x00000023;
    idConstA2 = 0x0000000f;
    idConstA3 = 0x0000000e;
    idConstA4 = 0x00000001;
    idConstA5 = 0x0000000d;
    // Many constants hold the same number. A6, B7, C4, D2 and E6 are all 0, for example, so each
    // of them selects the first element of whatever array it is used with.
    idConstA6 = 0x00000000;
    idConstA8 = 0x00000023;
    idConstB0 = 0x0000000d;
    idConstB1 = 0x00000024;
    idConstB2 = 0x00000010;
    idConstB3 = 0x0000000f;
    idConstB5 = 0x0000000e;
    idConstB7 = 0x00000000;
    idConstB8 = 0x00000024;
    idConstC0 = 0x0000000e;
    idConstC1 = 0x00000025;
    idConstC3 = 0x00000010;
    idConstC4 = 0x00000000;
    idConstC5 = 0x0000000f;
    idConstC7 = 0x00000001;
    idConstC8 = 0x00000025;
    idConstD0 = 0x0000000f;
    idConstD1 = 0x00000027;
    idConstD2 = 0x00000000;
    idConstD3 = 0x00000013;
    idConstD4 = 0x00000001;
    idConstD7 = 0x00000002;
    idConstD8 = 0x00000026;
    idConstE0 = 0x00000010;
    idConstE1 = 0x00000028;
    idConstE3 = 0x00000014;
    idConstE6 = 0x00000000;
    idConstE7 = 0x00000003;
    idConstE8 = 0x00000027;
    idConstF0 = 0x00000011;
    idConstF1 = 0x00000029;
    idConstF3 = 0x00000015;
    idConstF5 = 0x00000001;
    idConstF6 = 0x00000001;
    idConstF7 = 0x00000004;
    idConstF8 = 0x00000028;
    idConstG = 0x00000000;
    idConstG0 = 0x00000012;
    idConstG4 = 0x00000000;
    idConstG5 = 0x00000002;
    idConstG6 = 0x00000002;
    idConstG7 = 0x00000005;
    idConstG8 = 0x00000029;
    idConstH = 0x00000001;
    idConstH0 = 0x00000013;
    idConstH3 = 0x00000000;
    idConstH4 = 0x00000001;
    idConstH5 = 0x00000003;
    idConstH6 = 0x00000003;
    idConstH7 = 0x00000006;
    idConstH8 = 0x0000002a;
    idConstI = 0x00000002;
    idConstI0 = 0x00000014;
    idConstI2 = 0x00000000;
    idConstI3 = 0x00000001;
    idConstI4 = 0x00000002;
    idConstI5 = 0x00000004;
    idConstI6 = 0x00000004;
    idConstI7 = 0x00000007;
    idConstI8 = 0x0000002b;
    idConstJ = 0x00000003;
    idConstJ0 = 0x00000015;
    idConstJ1 = 0x00000000;
    idConstJ2 = 0x00000001;
    idConstJ3 = 0x00000002;
    idConstJ5 = 0x00000005;
    idConstJ6 = 0x00000005;
    idConstJ7 = 0x00000008;
    idConstJ8 = 0x0000002c;
    idConstK = 0x00000004;
    idConstK0 = 0x00000017;
    idConstK1 = 0x00000001;
    idConstK2 = 0x00000002;
    idConstK3 = 0x00000003;
    idConstK4 = 0x00000000;
    idConstK5 = 0x00000006;
    idConstK6 = 0x00000006;
    idConstK7 = 0x00000009;
    idConstK8 = 0x0000002d;
    idConstL = 0x00000005;
    idConstL4 = 0x00000001;
    idConstL5 = 0x00000007;
    idConstL6 = 0x00000007;
    idConstL7 = 0x0000000a;
    idConstL8 = 0x0000002e;
    idConstM = 0x00000006;
    idConstM1 = 0x00000000;
    idConstM3 = 0x00000001;
    idConstM4 = 0x00000002;
    idConstM5 = 0x00000008;
    idConstM6 = 0x00000008;
    idConstM7 = 0x0000000c;
    idConstM8 = 0x0000002f;
    idConstN = 0x00000007;
    idConstN1 = 0x00000001;
    idConstN3 = 0x00000002;
    idConstN5 = 0x00000009;
    idConstN6 = 0x00000009;
    idConstN7 = 0x0000000e;
    idConstN8 = 0x00000030;
    idConstO = 0x00000008;
    idConstO1 = 0x00000002;
    idConstO3 = 0x00000003;
    idConstO4 = 0x00000000;
    idConstO5 = 0x0000000a;
    idConstO8 = 0x00000031;
    idConstP = 0x00000009;
    idConstP0 = 0x00000000;
    idConstP3 = 0x00000004;
    idConstP4 = 0x00000001;
    idConstP5 = 0x0000000b;
    idConstP6 = 0x00000000;
    idConstP7 = 0x00000000;
    idConstP8 = 0x00000032;
    idConstQ = 0x0000000a;
    idConstQ3 = 0x00000005;
    idConstQ4 = 0x00000002;
    idConstQ5 = 0x0000000c;
    idConstQ6 = 0x00000001;
    idConstQ8 = 0x00000033;
    idConstR = 0x0000000b;
    idConstR3 = 0x00000007;
    idConstR5 = 0x0000000d;
    idConstR6 = 0x00000002;
    idConstR7 = 0x00000000;
    idConstR8 = 0x00000034;
    idConstS = 0x0000000c;
    idConstS0 = 0x00000000;
    idConstS3 = 0x00000008;
    idConstS4 = 0x00000000;
    idConstS5 = 0x0000000e;
    idConstS6 = 0x00000003;
    idConstS7 = 0x00000001;
    idConstS8 = 0x00000035;
    idConstT = 0x0000000d;
    idConstT0 = 0x00000001;
    idConstT3 = 0x00000009;
    idConstT4 = 0x00000001;
    idConstT5 = 0x0000000f;
    idConstT6 = 0x00000004;
    idConstT7 = 0x00000002;
    idConstT8 = 0x00000036;
    idConstU = 0x0000000e;
    idConstU0 = 0x00000003;
    idConstU3 = 0x0000000a;
    idConstU4 = 0x00000002;
    idConstU5 = 0x00000010;
    idConstU6 = 0x00000005;
    idConstU7 = 0x00000003;
    idConstU8 = 0x00000037;
    idConstV = 0x0000000f;
    idConstV0 = 0x00000004;
    idConstV4 = 0x00000003;
    idConstV5 = 0x00000011;
    idConstV6 = 0x00000006;
    idConstV7 = 0x00000004;
    idConstV8 = 0x00000038;
    idConstW = 0x00000010;
    idConstW0 = 0x00000005;
    idConstW3 = 0x00000000;
    idConstW4 = 0x00000004;
    idConstW5 = 0x00000012;
    idConstW6 = 0x00000009;
    idConstW7 = 0x00000005;
    idConstW8 = 0x00000039;
    idConstX = 0x00000011;
    idConstX0 = 0x00000006;
    idConstX3 = 0x00000001;
    idConstX5 = 0x00000013;
    idConstX6 = 0x0000000a;
    idConstX7 = 0x00000006;
    idConstX8 = 0x0000003a;
    idConstY = 0x00000012;
    idConstY0 = 0x00000007;
    idConstY3 = 0x00000002;
    idConstY5 = 0x00000014;
    idConstY7 = 0x00000007;
    idConstY8 = 0x0000003b;
    idConstZ = 0x00000013;
    idConstZ0 = 0x00000008;
    idConstZ3 = 0x00000003;
    idConstZ5 = 0x00000015;
    idConstZ6 = 0x00000002;
    idConstZ7 = 0x00000008;
    idConstZ8 = 0x0000003c;
    idConsta0 = 0x00000014;
    idConsta1 = 0x00000009;
    idConsta4 = 0x00000004;
    idConsta6 = 0x00000016;
    idConsta7 = 0x00000003;
    idConsta8 = 0x00000009;
    idConsta9 = 0x0000003d;
    idConstb0 = 0x00000015;
    idConstb1 = 0x0000000a;
    idConstb4 = 0x00000005;
    idConstb6 = 0x00000017;
    idConstb7 = 0x00000004;
    idConstb8 = 0x0000000a;
    idConstb9 = 0x00000040;
    idConstc0 = 0x00000016;
    idConstc1 = 0x0000000b;
    idConstc4 = 0x00000006;
    idConstc6 = 0x00000018;
    idConstc7 = 0x00000005;
    idConstc8 = 0x0000000b;
    idConstc9 = 0x00000041;
    idConstd0 = 0x00000017;
    idConstd1 = 0x0000000c;
    idConstd2 = 0x00000000;
    idConstd4 = 0x00000007;
    idConstd6 = 0x00000019;
    idConstd7 = 0x00000006;
    idConstd8 = 0x0000000c;
    idConstd9 = 0x00000042;
    idConste0 = 0x00000018;
    idConste1 = 0x0000000d;
    idConste2 = 0x00000002;
    idConste3 = 0x00000000;
    idConste4 = 0x00000008;
    idConste6 = 0x0000001a;
    idConste8 = 0x0000000d;
    idConste9 = 0x00000043;
    idConstf0 = 0x00000019;
    idConstf1 = 0x0000000e;
    idConstf2 = 0x00000003;
    idConstf3 = 0x00000001;
    idConstf4 = 0x00000009;
    idConstf6 = 0x0000001b;
    idConstf8 = 0x0000000e;
    idConstf9 = 0x00000044;
    idConstg0 = 0x0000001a;
    idConstg1 = 0x0000000f;
    idConstg2 = 0x00000004;
    idConstg3 = 0x00000002;
    idConstg6 = 0x0000001c;
    idConstg8 = 0x0000000f;
    idConstg9 = 0x00000045;
    idConsth1 = 0x00000010;
    idConsth2 = 0x00000005;
    idConsth3 = 0x00000003;
    idConsth5 = 0x00000000;
    idConsth6 = 0x0000001f;
    idConsth7 = 0x00000000;
    idConsth8 = 0x00000010;
    idConsth9 = 0x00000046;
    idConsti1 = 0x00000011;
    idConsti2 = 0x00000006;
    idConsti3 = 0x00000004;
    idConsti4 = 0x00000000;
    idConsti5 = 0x00000001;
    idConsti6 = 0x00000020;
    idConsti7 = 0x00000001;
    idConsti8 = 0x00000011;
    idConsti9 = 0x00000047;
    idConstj1 = 0x00000012;
    idConstj3 = 0x00000005;
    idConstj4 = 0x00000001;
    idConstj5 = 0x00000002;
    idConstj6 = 0x00000021;
    idConstj7 = 0x00000002;
    idConstj8 = 0x00000012;
    idConstj9 = 0x00000048;
    idConstk0 = 0x00000000;
    idConstk1 = 0x00000013;
    idConstk2 = 0x00000000;
    idConstk3 = 0x00000006;
    idConstk4 = 0x00000002;
    idConstk5 = 0x00000003;
    idConstk6 = 0x00000022;
    idConstk7 = 0x00000003;
    idConstk8 = 0x00000013;
    // k9 = 0x49 = 73 is the largest value assigned in this block, and 0 is the smallest. No value
    // here is negative.
    idConstk9 = 0x00000049;
    idConstl = 0x00000000;
    idConstl0 = 0x00000001;
    idConstl1 = 0x00000014;
    idConstl2 = 0x00000001;
    idConstl4 = 0x00000003;
    idConstl5 = 0x00000004;
    idConstl6 = 0x00000023;
    idConstl7 = 0x00000004;
    idConstl8 = 0x00000014;
    idConstm = 0x00000001;
    idConstm0 = 0x00000002;
    idConstm1 = 0x00000015;
    idConstm3 = 0x00000000;
    idConstm4 = 0x00000004;
    idConstm7 = 0x00000005;
    idConstm8 = 0x00000015;
    idConstm9 = 0x00000000;
    idConstn = 0x00000002;
    idConstn1 = 0x00000016;
    idConstn2 = 0x00000000;
    idConstn3 = 0x00000001;
    idConstn4 = 0x00000006;
    idConstn5 = 0x00000000;
    idConstn7 = 0x00000006;
    idConstn8 = 0x00000016;
    idConstn9 = 0x00000001;
    idConsto = 0x00000003;
    idConsto0 = 0x00000000;
    idConsto1 = 0x00000017;
    idConsto2 = 0x00000001;
    idConsto3 = 0x00000002;
    idConsto4 = 0x00000007;
    idConsto5 = 0x00000001;
    idConsto7 = 0x00000007;
    idConsto8 = 0x00000017;
    idConsto9 = 0x00000002;
    idConstp = 0x00000004;
    idConstp0 = 0x00000001;
    idConstp1 = 0x00000018;
    idConstp2 = 0x00000002;
    idConstp3 = 0x00000003;
    idConstp4 = 0x00000008;
    idConstp5 = 0x00000002;
    idConstp7 = 0x00000008;
    idConstp8 = 0x00000018;
    idConstq = 0x00000005;
    idConstq0 = 0x00000002;
    idConstq1 = 0x00000019;
    idConstq2 = 0x00000003;
    idConstq3 = 0x00000004;
    idConstq4 = 0x00000009;
    idConstq5 = 0x00000003;
    idConstq7 = 0x00000009;
    idConstq8 = 0x00000019;
    idConstr = 0x00000006;
    idConstr0 = 0x00000003;
    idConstr1 = 0x0000001a;
    idConstr2 = 0x00000004;
    idConstr3 = 0x00000005;
    idConstr4 = 0x0000000a;
    idConstr5 = 0x00000004;
    idConstr8 = 0x0000001a;
    idConsts = 0x00000007;
    idConsts0 = 0x00000004;
    idConsts1 = 0x0000001b;
    idConsts2 = 0x00000005;
    idConsts3 = 0x00000006;
    idConsts5 = 0x00000005;
    idConsts6 = 0x00000000;
    idConsts8 = 0x0000001b;
    idConstt = 0x00000008;
    idConstt0 = 0x00000005;
    idConstt1 = 0x0000001c;
    idConstt2 = 0x00000006;
    idConstt3 = 0x00000007;
    idConstt5 = 0x00000006;
    idConstt8 = 0x0000001c;
    idConstu0 = 0x00000006;
    idConstu1 = 0x0000001d;
    idConstu2 = 0x00000007;
    idConstu3 = 0x00000008;
    idConstu4 = 0x00000000;
    idConstu5 = 0x00000007;
    idConstu8 = 0x0000001d;
    idConstv0 = 0x00000007;
    idConstv1 = 0x0000001e;
    idConstv2 = 0x00000008;
    idConstv3 = 0x00000009;
    idConstv4 = 0x00000001;
    idConstv5 = 0x00000008;
    idConstv8 = 0x0000001e;
    idConstw = 0x00000000;
    idConstw0 = 0x00000008;
    idConstw1 = 0x0000001f;
    idConstw2 = 0x00000009;
    idConstw3 = 0x0000000a;
    idConstw4 = 0x00000002;
    idConstw5 = 0x00000009;
    idConstw6 = 0x00000000;
    idConstw8 = 0x0000001f;
    idConstx = 0x00000001;
    idConstx0 = 0x00000009;
    idConstx1 = 0x00000020;
    idConstx2 = 0x0000000a;
    idConstx3 = 0x0000000b;
    idConstx4 = 0x00000003;
    idConstx5 = 0x0000000a;
    idConstx8 = 0x00000020;
    idConsty = 0x00000002;
    idConsty0 = 0x0000000a;
    idConsty1 = 0x00000021;
    idConsty2 = 0x0000000b;
    idConsty3 = 0x0000000c;
    idConsty5 = 0x0000000b;
    idConsty6 = 0x00000000;
    idConsty8 = 0x00000021;
    idConstz0 = 0x0000000b;
    idConstz1 = 0x00000022;
    idConstz2 = 0x0000000c;
    idConstz3 = 0x0000000d;
    idConstz4 = 0x00000000;
    idConstz5 = 0x0000000c;
    // This is the last assignment of the static block. The array fields below are initialized only
    // after this point, in the order they are written.
    idConstz8 = 0x00000022;
  }

  /**
   * attrListA holds 29 entries in ascending order, so its valid positions are 0 through 28, and
   * reading position 29 or beyond throws ArrayIndexOutOfBoundsException. Like every array field
   * here, it is final only as a reference: the field always names this same array, but its
   * elements can still be assigned, and such a write is seen by every reader of the field.
   */
  public static final int[] attrListA = {
  2130968664, 2130968671, 2130968672, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968976, 2130969008, 2130969009, 2130969043, 2130969172, 2130969180, 2130969188, 2130969189, 2130969193, 2130969215, 2130969243, 2130969386, 2130969543, 2130969607, 2130969626, 2130969627, 2130969799, 2130969803, 2130969946, 2130969960, };
  /**
   * One entry, 16842931, so only position 0 is valid. The same number also opens attrListY1,
   * attrListY2 and attrListE5, each at position 0, yet each of those arrays is a separate object.
   */
  public static final int[] attrListb = {
  16842931, };
  /**
   * One entry. The value 16843071 sits at position 0 in attrListN0 but at position 3 in
   * attrListQ7, which shows that a position has meaning only for one particular array.
   */
  public static final int[] attrListc = {
  16843071, };
  /**
   * Empty: its length is 0, a for-each loop over it runs no iterations, and any index, 0 included,
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] attrListd = {
  };
  /**
   * Six entries, in ascending order. It shares its first two values and its last with attrListA,
   * yet 2130969172 is at position 3 here and at position 13 in attrListA, so an index chosen for
   * one array does not carry over to the other.
   */
  public static final int[] attrListe = {
  2130968664, 2130968671, 2130968844, 2130969172, 2130969803, 2130969960, };
  public static final int[] attrListf = {
  2130969076, 2130969221, };
  public static final int[] attrListg = {
  16842994, 2130968743, 2130968746, 2130969374, 2130969375, 2130969538, 2130969726, 2130969744, };
  /**
   * Its six values are exactly those of attrListt7, in the same order. The two initializers still
   * create two distinct arrays, so a write through one field does not show through the other, and
   * comparing the two fields with == gives false.
   */
  public static final int[] attrListh = {
  16843036, 16843156, 16843157, 16843158, 16843532, 16843533, };
  /**
   * Two entries. 16843161, at position 1 here, is also the first entry of attrListj and the only
   * entry of attrListu7.
   */
  public static final int[] attrListi = {
  16842960, 16843161, };
  public static final int[] attrListj = {
  16843161, 16843849, 16843850, 16843851, };
  public static final int[] attrListk = {
  16842964, 16843919, 16844096, 2130969043, 2130969077, 2130969363, 2130969364, 2130969365, 2130969788, };
  public static final int[] attrListU = {
  2130969779, 2130969780, 2130969784, 2130969785, };
  public static final int[] attrListV = {
  2130969358, 2130969359, 2130969360, };
  /**
   * Empty like attrListd, with length 0 and no valid index. The two empty initializers produce two
   * separate zero-length arrays.
   */
  public static final int[] attrListZ = {
  };
  public static final int[] attrListAA = {
  16843033, 2130969767, 2130969943, 2130969944, };
  public static final int[] attrListBB = {
  16843074, 2130969936, 2130969937, 2130969938, };
  /**
   * All seven entries lie between 16842804 and 16843667, and none comes from the band above two
   * billion.
   */
  public static final int[] attrListCC = {
  16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667, };
  /**
   * 22 entries in ascending order: one value below two billion, then 21 above it. 2130969025 is
   * skipped between 2130969024 and 2130969026 (attrLista2 holds it instead), so an entry here
   * cannot be worked out as a base plus its position.
   */
  public static final int[] attrListDD = {
  16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969021, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027, 2130969028, 2130969029, 2130969047, 2130969111, 2130969147, 2130969156, 2130969273, 2130969367, 2130969854, 2130969909, };
  /**
   * After two entries below two billion it climbs from 2130968579, the smallest value above that
   * line anywhere in the class, with gaps such as 2130968592, which attrListY4 holds instead.
   * Because the entries are ascending, java.util.Arrays.binarySearch can locate a position, and an
   * entry inserted out of order would make that search unreliable.
   */
  public static final int[] attrListEE = {
  16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968618, 2130968624, 2130968625, 2130968626, 2130968627, 2130968653, 2130968715, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968748, 2130968749, 2130968784, 2130968795, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968889, 2130968891, 2130968913, 2130968944, 2130968999, 2130969004, 2130969005, 2130969011, 2130969016, 2130969034, 2130969035, 2130969039, 2130969040, 2130969042, 2130969188, 2130969208, 2130969370, 2130969371, 2130969372, 2130969373, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969574, 2130969575, 2130969576, 2130969606, 2130969608, 2130969634, 2130969636, 2130969637, 2130969638, 2130969672, 2130969677, 2130969679, 2130969680, 2130969755, 2130969756, 2130969816, 2130969877, 2130969879, 2130969880, 2130969881, 2130969883, 2130969884, 2130969885, 2130969886, 2130969897, 2130969898, 2130969963, 2130969964, 2130969966, 2130969967, 2130970019, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, };
  /**
   * 27 entries, all above two billion. Positions 2 to 6 hold 2130968673 plus the position, and
   * because 2130968680 is absent, positions 7 to 17 hold 2130968674 plus the position; position 7,
   * for instance, is 2130968681.
   */
  public static final int[] attrListFF = {
  2130968651, 2130968665, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130969190, 2130969191, 2130969272, 2130969467, 2130969471, 2130969551, 2130969553, 2130970017, 2130970018, };
  public static final int[] attrListh0 = {
  16843065, 2130969177, 2130969216, 2130969482, 2130969718, 2130969720, 2130969976, 2130969979, 2130969984, };
  public static final int[] attrListi0 = {
  2130968622, 2130968673, 2130969043, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969181, 2130969476, 2130969542, 2130969566, 2130969568, 2130969569, 2130969648, };
  public static final int[] attrListj0 = {
  16843072, 2130968919, 2130969237, 2130969684, 2130969692, };
  public static final int[] attrListn0 = {
  16843039, 16843040, 16843840, 2130968673, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969164, 2130969414, 2130969415, 2130969416, 2130969566, 2130969568, 2130969569, 2130969573, 2130969684, 2130969692, 2130969717, };
  public static final int[] attrListL0 = {
  2130968631, };
  public static final int[] attrListM0 = {
  2130969633, 2130969715, };
  /**
   * 13 entries. It holds 2130968935, 2130968936, 2130968938, 2130968939 and 2130968941 but not
   * 2130968937 or 2130968940, which attrListO6 includes. As a result, the same values sit at
   * different positions in the two arrays.
   */
  public static final int[] attrListN0 = {
  16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968935, 2130968936, 2130968938, 2130968939, 2130968941, };
  /**
   * Eleven consecutive values from 2130968767 to 2130968777, so each entry equals 2130968767 plus
   * its position; 2130968772, for instance, is at position 5.
   */
  public static final int[] attrListO0 = {
  2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, };
  public static final int[] attrListQ0 = {
  16843016, 2130968781, 2130968782, 2130968783, };
  /**
   * The seven values below two billion come first, followed by the larger ones. The ascending
   * order is what puts the lower band ahead of the higher one.
   */
  public static final int[] attrListR0 = {
  16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968787, 2130968788, 2130968792, 2130968793, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968811, 2130968812, 2130968813, 2130968815, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130969061, 2130969178, 2130969194, 2130969199, 2130969653, 2130969684, 2130969692, 2130969722, 2130969899, 2130969914, };
  public static final int[] attrListG1 = {
  2130968786, 2130968807, 2130968808, 2130968809, 2130969681, 2130969745, 2130969747, };
  public static final int[] attrListH1 = {
  2130969217, 2130969219, 2130969220, };
  public static final int[] attrListI1 = {
  2130968833, 2130968836, };
  public static final int[] attrListL1 = {
  2130968834, 2130969445, 2130969682, };
  public static final int[] attrListP1 = {
  2130968848, 2130968849, 2130968850, 2130968942, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969094, 2130969158, 2130969470, 2130969661, 2130969663, 2130969789, 2130969946, 2130969948, 2130969949, 2130969956, 2130969959, 2130969962, };
  public static final int[] attrListQ1 = {
  2130969288, 2130969289, };
  public static final int[] attrListR1 = {
  16843173, 16843551, 16844359, 2130968632, 2130969268, };
  public static final int[] attrListS1 = {
  16843015, 2130968740, 2130968750, 2130968751, };
  /**
   * Ascending, opening with 27 values below two billion, so the first higher value, 2130968637, is
   * at position 27. Its long middle stretch from 2130969290 to 2130969345 lacks only 2130969336,
   * which attrListY1 holds.
   */
  public static final int[] attrListT1 = {
  16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968695, 2130968696, 2130968697, 2130968779, 2130968924, 2130968925, 2130969020, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969167, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969362, 2130969532, 2130969533, 2130969582, 2130969590, 2130969599, 2130969628, 2130969629, 2130969630, 2130969987, 2130969989, 2130969991, 2130970024, };
  /**
   * Shares most of its later values with attrListT1 but starts differently: after 16842948 come
   * 16842965 through 16842969, none of which attrListT1 holds. Values common to both therefore sit
   * at different positions.
   */
  public static final int[] attrListU1 = {
  16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696, 2130968697, 2130968779, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968921, 2130968924, 2130968925, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969167, 2130969281, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969357, 2130969362, };
  public static final int[] attrListV1 = {
  2130968927, 2130969595, };
  /**
   * Compared with attrListT1, it adds 16843189 and 16843190 and lacks 2130969308 and 2130969331.
   * Because of this, every value common to both past 16843072 is at a different position in each
   * array.
   */
  public static final int[] attrListW1 = {
  16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968695, 2130968696, 2130968697, 2130968779, 2130968920, 2130968924, 2130968925, 2130968997, 2130969020, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969167, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969362, 2130969532, 2130969533, 2130969582, 2130969590, 2130969599, 2130969630, 2130969989, 2130969991, };
  public static final int[] attrListX1 = {
  2130969267, 2130969787, };
  public static final int[] attrListY1 = {
  16842931, 2130969284, 2130969285, 2130969287, 2130969336, 2130969347, 2130969348, };
  public static final int[] attrListZ1 = {
  2130968650, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130969478, };
  public static final int[] attrLista2 = {
  2130968647, 2130968648, 2130968692, 2130968856, 2130969025, 2130969163, 2130969754, 2130969920, };
  public static final int[] attrListb2 = {
  2130969043, };
  public static final int[] attrListc2 = {
  2130968847, 2130969043, 2130969087, 2130969088, 2130969178, 2130969722, 2130969736, };
  public static final int[] attrListj2 = {
  2130968698, 2130968699, };
  /**
   * 17 entries, so positions 0 to 16, with one value below two billion first.
   */
  public static final int[] attrListm2 = {
  16842766, 2130968673, 2130968674, 2130968714, 2130969043, 2130969061, 2130969102, 2130969103, 2130969178, 2130969192, 2130969469, 2130969624, 2130969653, 2130969684, 2130969692, 2130969722, 2130970009, };
  public static final int[] attrListC2 = {
  2130968698, };
  public static final int[] attrListE2 = {
  16842927, 2130969254, 2130969368, };
  /**
   * Seven consecutive values, 2130969148 through 2130969154, so position k holds 2130969148 plus
   * k.
   */
  public static final int[] attrListF2 = {
  2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, };
  public static final int[] attrListG2 = {
  16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969155, 2130969156, 2130969157, 2130969996, };
  public static final int[] attrListH2 = {
  16843017, 16843264, 2130969160, };
  /**
   * Three entries. attrListM2 below holds the same values minus 16842960, so 16842961 is at
   * position 2 here and at position 1 there.
   */
  public static final int[] attrListL2 = {
  16842755, 16842960, 16842961, };
  public static final int[] attrListM2 = {
  16842755, 16842961, };
  /**
   * Twelve entries, all below two billion, in ascending order.
   */
  public static final int[] attrListN2 = {
  16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051, };
  public static final int[] attrListO2 = {
  16843173, 16844052, };
  public static final int[] attrListP2 = {
  2130968634, 2130968710, 2130968733, 2130968943, 2130968965, 2130969209, 2130969210, 2130969211, 2130969213, 2130969564, 2130969655, 2130969656, 2130969658, 2130970026, };
  public static final int[] attrListQ2 = {
  2130969414, 2130969415, 2130969416, 2130969566, 2130969568, 2130969569, 2130969571, 2130969573, };
  public static final int[] attrListR2 = {
  16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969162, 2130969532, 2130969534, 2130969987, 2130969989, 2130969991, };
  /**
   * 21 entries. It matches attrListU2 for positions 0 to 15, then differs: here 2130970028 is at
   * position 16 and 2130970032 ends the array.
   */
  public static final int[] attrListS2 = {
  16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969162, 2130969532, 2130969534, 2130969989, 2130969991, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, };
  public static final int[] attrListT2 = {
  2130968969, 2130969020, 2130969162, 2130969265, 2130969534, 2130969582, 2130969584, 2130969585, 2130969586, 2130969587, 2130969748, 2130969989, };
  /**
   * Also 21 entries. It inserts 2130970027 at position 16, which moves 2130970028 to position 17,
   * and it ends at 2130970031 without 2130970032.
   */
  public static final int[] attrListU2 = {
  16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968969, 2130969162, 2130969532, 2130969534, 2130969989, 2130969991, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, };
  public static final int[] attrListV2 = {
  2130969162, 2130969534, 2130969535, 2130969536, 2130969554, 2130969556, 2130969557, 2130969993, 2130969994, 2130969995, 2130970021, 2130970022, 2130970023, };
  /**
   * Close to the middle stretch of attrListT1 and attrListW1, but it lacks 2130969324, which both
   * of them hold. It ends with four values those arrays do not share: 2130969468, 2130969473,
   * 2130969481 and 2130969485.
   */
  public static final int[] attrListW2 = {
  16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968695, 2130968696, 2130968697, 2130968779, 2130968924, 2130968925, 2130969167, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969362, 2130969468, 2130969473, 2130969481, 2130969485, };
  public static final int[] attrListX2 = {
  16842927, 16842948, 16843046, 16843047, 16843048, 2130969009, 2130969014, 2130969474, 2130969721, };
  public static final int[] attrListY2 = {
  16842931, 16842996, 16842997, 16843137, };
  public static final int[] attrListZ2 = {
  2130969214, 2130969218, };
  public static final int[] attrLista3 = {
  16843436, 16843437, };
  public static final int[] attrListb3 = {
  2130968666, 2130968667, 2130968668, 2130968669, 2130968673, };
  /**
   * Six consecutive values, 2130969417 through 2130969422, so each entry is 2130969417 plus its
   * position.
   */
  public static final int[] attrListc3 = {
  2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, };
  public static final int[] attrListd3 = {
  16843296, 16843916, 2130969033, 2130969740, 2130969741, 2130969742, 2130969743, };
  public static final int[] attrListl3 = {
  16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968953, 2130969043, 2130969193, 2130969195, 2130969196, 2130969197, 2130969200, 2130969201, 2130969653, 2130969684, 2130969692, 2130969790, 2130969791, 2130969961, };
  public static final int[] attrListG3 = {
  16842766, 2130968785, 2130969681, 2130969747, };
  public static final int[] attrListL3 = {
  16843277, 2130968673, 2130968982, 2130968983, 2130968984, 2130968985, 2130969549, 2130969635, 2130970044, 2130970045, 2130970046, };
  /**
   * Its first four entries, 16843191 through 16843194, also appear in attrListl3, but there they
   * sit at positions 1 to 4 because 16842964 comes first.
   */
  public static final int[] attrListV3 = {
  16843191, 16843192, 16843193, 16843194, 2130969235, 2130969247, 2130969248, 2130969255, 2130969256, 2130969261, };
  public static final int[] attrListg4 = {
  16843237, 2130968762, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130969653, 2130969684, 2130969692, 2130969781, 2130969790, 2130969791, };
  public static final int[] attrListh4 = {
  16843015, 2130968740, 2130968742, 2130968744, 2130968745, 2130968750, 2130968778, 2130968794, 2130969065, 2130969072, 2130970011, };
  public static final int[] attrLists4 = {
  2130969782, 2130969783, };
  public static final int[] attrListt4 = {
  2130969010, 2130969012, 2130969013, 2130969015, 2130969274, };
  /**
   * Two entries. 2130970011 is at position 1 here, at position 0 in attrListx7, and at position
   * 10, the last, in the eleven-entry attrListh4.
   */
  public static final int[] attrListy4 = {
  2130968750, 2130970011, };
  public static final int[] attrListB4 = {
  2130969684, 2130969692, };
  public static final int[] attrListE4 = {
  2130969923, 2130969924, 2130969925, 2130969926, 2130969980, 2130969981, 2130969982, };
  /**
   * Three entries. Its last two values sit at the same positions, 1 and 2, in attrListJ4, and only
   * position 0 differs between the two arrays.
   */
  public static final int[] attrListF4 = {
  16843958, 16844159, 2130969367, };
  public static final int[] attrListJ4 = {
  16842804, 16844159, 2130969367, };
  public static final int[] attrListN4 = {
  2130968673, 2130968835, 2130969266, };
  public static final int[] attrListR4 = {
  2130969387, 2130969389, 2130969542, 2130969800, 2130969947, };
  public static final int[] attrListX4 = {
  16842766, 16842960, 16843156, 16843230, 16843231, 16843232, };
  public static final int[] attrListY4 = {
  16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968928, 2130969200, 2130969201, 2130969552, 2130969719, 2130969969, };
  public static final int[] attrListZ4 = {
  16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969623, 2130969792, };
  public static final int[] attrLista5 = {
  2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, };
  public static final int[] attrListb5 = {
  2130968637, 2130968640, 2130969020, 2130969531, 2130969533, 2130969582, 2130969628, 2130969629, 2130969630, 2130969989, };
  public static final int[] attrListc5 = {
  2130969555, 2130969558, };
  public static final int[] attrListd5 = {
  2130968644, 2130968966, 2130969281, 2130969492, 2130969532, 2130969723, };
  public static final int[] attrListe5 = {
  2130968986, 2130969282, };
  public static final int[] attrListf5 = {
  2130969851, 2130969852, 2130969853, };
  public static final int[] attrListg5 = {
  16843093, 16843097, 16843173, 2130969413, 2130969684, };
  public static final int[] attrListm5 = {
  2130968615, 2130968673, 2130969043, 2130969233, 2130969234, 2130969239, 2130969240, 2130969244, 2130969245, 2130969246, 2130969258, 2130969259, 2130969260, 2130969261, 2130969271, 2130969475, };
  public static final int[] attrListD5 = {
  2130969170, 2130969242, 2130969477, 2130969566, 2130969571, 2130969573, 2130969684, 2130969692, };
  /**
   * 36 entries, so positions 0 to 35. Four values below two billion come first, and the rest
   * follow in ascending order.
   */
  public static final int[] attrListE5 = {
  16842931, 16842964, 16842973, 16843039, 2130968717, 2130969012, 2130969013, 2130969031, 2130969043, 2130969170, 2130969234, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969257, 2130969259, 2130969261, 2130969262, 2130969475, 2130969684, 2130969692, 2130969793, 2130969794, 2130969795, 2130969796, 2130969970, };
  public static final int[] attrListm6 = {
  2130968832, 2130969849, };
  public static final int[] attrListn6 = {
  2130968652, 2130969017, 2130969018, 2130969019, 2130969366, 2130969464, 2130969472, 2130969537, 2130969547, 2130969560, 2130969654, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969971, 2130969972, 2130969973, };
  public static final int[] attrListo6 = {
  16843126, 16843465, 2130969563, };
  /**
   * A single entry, so 0 is its only valid position.
   */
  public static final int[] attrListp6 = {
  2130969778, };
  public static final int[] attrListq6 = {
  16842972, 16843551, 2130969324, 2130969532, 2130970024, };
  public static final int[] attrListr6 = {
  2130969445, };
  public static final int[] attrListt6 = {
  2130969483, 2130970016, };
  public static final int[] attrListu6 = {
  2130969565, 2130969572, };
  public static final int[] attrListv6 = {
  16842948, 16842987, 16842993, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969283, 2130969652, 2130969753, 2130969768, };
  public static final int[] attrListx6 = {
  2130969223, };
  public static final int[] attrListz6 = {
  2130968705, };
  public static final int[] attrListB6 = {
  16842804, 16843087, 16843088, 2130968673, 2130968987, 2130968990, 2130969043, 2130969159, 2130969179, 2130969542, 2130969790, 2130969791, 2130969945, };
  public static final int[] attrListC6 = {
  16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968654, 2130968663, 2130968673, 2130968837, 2130968918, 2130968989, 2130969165, 2130969170, 2130969179, 2130969202, 2130969280, 2130969631, 2130969632, 2130969669, 2130969670, 2130969671, 2130969798, 2130969807, 2130970010, 2130970025, };
  /**
   * Ten entries: 2130968948 through 2130968952, then 2130968954 through 2130968958. 2130968953 is
   * skipped and appears in attrListl3 instead, so positions 5 to 9 hold 2130968949 plus the
   * position.
   */
  public static final int[] attrListD6 = {
  2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, };
  /**
   * Eleven entries. Its middle pair, 2130969684 and 2130969692, is also the whole of attrListB4,
   * where the pair sits at positions 0 and 1 instead of 7 and 8.
   */
  public static final int[] attrListO6 = {
  2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969684, 2130969692, 2130969790, 2130969791, };
  public static final int[] attrListY6 = {
  16843039, 16843040, 16843840, 2130968673, 2130968700, 2130968947, 2130969684, 2130969692, };
  /**
   * 25 entries, in ascending order. Five values below two billion come before twenty above it.
   */
  public static final int[] attrListe7 = {
  16842766, 16842788, 16843078, 16843486, 16843487, 2130969168, 2130969169, 2130969269, 2130969270, 2130969484, 2130969921, 2130969922, 2130969927, 2130969928, 2130969929, 2130969933, 2130969934, 2130969935, 2130969939, 2130969940, 2130969941, 2130969976, 2130969977, 2130969978, 2130969983, };
  public static final int[] attrListf7 = {
  2130969750, 2130969751, 2130969752, };
  public static final int[] attrListg7 = {
  16843039, 2130968613, 2130968641, 2130968670, 2130968673, 2130968674, 2130969043, 2130969465, 2130969684, 2130969692, };
  public static final int[] attrListr7 = {
  16842930, 16843126, 16843131, 16843362, 2130969607, };
  public static final int[] attrLists7 = {
  16842960, 2130968926, };
  /**
   * It holds the same six values as attrListh, but as a separate array, so changing an element of
   * one leaves the other untouched.
   */
  public static final int[] attrListt7 = {
  16843036, 16843156, 16843157, 16843158, 16843532, 16843533, };
  public static final int[] attrListu7 = {
  16843161, };
  public static final int[] attrListv7 = {
  2130968991, };
  public static final int[] attrListw7 = {
  16843044, 16843045, 16843074, 2130969725, 2130969761, 2130969812, 2130969813, 2130969817, 2130969930, 2130969931, 2130969932, 2130969975, 2130969985, 2130969986, };
  /**
   * A single entry. 2130970011 also ends attrListh4 and attrListy4.
   */
  public static final int[] attrListx7 = {
  2130970011, };
  public static final int[] attrListy7 = {
  16842754, 16842994, 16843087, };
  /**
   * 27 entries: 2130969820 through 2130969841, then 2130969843 and 2130969844, then 2130969846
   * through 2130969848. Skipping 2130969842 and 2130969845 means the entry at position k is
   * 2130969820 plus k only for k up to 21.
   */
  public static final int[] attrListz7 = {
  2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969843, 2130969844, 2130969846, 2130969847, 2130969848, };
  /**
   * Twelve values below two billion, then four above it. Those four also appear in attrListDD,
   * where they sit at positions 16, 17, 20 and 21 instead of 12 through 15.
   */
  public static final int[] attrListA7 = {
  16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969147, 2130969156, 2130969854, 2130969909, };
  public static final int[] attrListO7 = {
  2130969904, };
  /**
   * Seven values below two billion open the array, so its first higher value, 2130968722, is at
   * position 7. The rest ascend.
   */
  public static final int[] attrListQ7 = {
  16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968967, 2130968968, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969073, 2130969074, 2130969078, 2130969173, 2130969174, 2130969175, 2130969176, 2130969184, 2130969185, 2130969186, 2130969187, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969592, 2130969593, 2130969594, 2130969620, 2130969621, 2130969622, 2130969684, 2130969692, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969804, 2130969805, 2130969806, };
  public static final int[] attrListl9 = {
  16842804, 2130969059, 2130969060, };
  public static final int[] attrListp9 = {
  16842927, 16843072, 2130968741, 2130968845, 2130968846, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969386, 2130969388, 2130969466, 2130969475, 2130969540, 2130969541, 2130969607, 2130969799, 2130969801, 2130969802, 2130969946, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969957, 2130969958, };
  public static final int[] attrListq9 = {
  16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673, };
  /**
   * Twelve entries. For positions 0 to 10, each entry equals the one at the next position of
   * attrListR2; for example, 16843552 is at 0 here and at 1 there. Position 11 breaks the pattern.
   */
  public static final int[] attrListr9 = {
  16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969987, };
  public static final int[] attrLists9 = {
  16842960, 2130968660, 2130968922, 2130968923, 2130969037, 2130969282, 2130969529, 2130969582, 2130969769, 2130969988, 2130969990, };
  public static final int[] attrListt9 = {
  2130968926, 2130969644, 2130969645, 2130969646, 2130969647, };
  public static final int[] attrListu9 = {
  16842752, 16842970, 2130969567, 2130969570, 2130969919, };
  public static final int[] attrListv9 = {
  16842964, 2130968673, 2130968674, };
  /**
   * A single entry, 16842948, which is also the first entry of attrListT1, attrListU1, attrListW1,
   * attrListW2 and attrListv6.
   */
  public static final int[] attrListw9 = {
  16842948, };
  /**
   * Three entries. 16842994 is at position 1 here, at position 0 in attrListg and at position 1 in
   * attrListy7.
   */
  public static final int[] attrListx9 = {
  16842960, 16842994, 16842995, };

}
