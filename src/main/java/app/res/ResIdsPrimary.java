/*
 * Holds integer identifiers as public static, non-final fields, grouped by letter case and a
 * trailing digit, plus three sound identifiers copied from the generated R class. No method
 * touches them; other code reads the fields directly, and each initial value is assigned once when
 * the class is first initialized. The typed-in literals stay the same whatever the build
 * generates, while the three sound fields follow R. Because no field is final, none is a
 * compile-time constant or usable as a switch case label, and any code may overwrite one and
 * change what later readers get.
 */
package app.res;

import com.bradezo.gamespack.R;

/**
 * Android resource identifiers, kept as plain static fields.
 */
public abstract class ResIdsPrimary {

    /**
     * The 26 single uppercase fields hold consecutive values in alphabetical order: resUpperA is
     * 2131689501 and each next letter adds one, so resUpperF is 2131689501 + 5 = 2131689506. An
     * uppercase ID can therefore be derived as resUpperA plus the letter's zero-based index, for
     * indices 0 to 25.
     */
    public static int resUpperA = 2131689501;
    public static int resUpperB = 2131689502;
    public static int resUpperC = 2131689503;
    public static int resUpperD = 2131689504;
    public static int resUpperE = 2131689505;
    public static int resUpperF = 2131689506;
    public static int resUpperG = 2131689507;
    public static int resUpperH = 2131689508;
    public static int resUpperI = 2131689509;
    public static int resUpperJ = 2131689510;
    public static int resUpperK = 2131689511;
    public static int resUpperL = 2131689512;
    public static int resUpperM = 2131689513;
    public static int resUpperN = 2131689514;
    public static int resUpperO = 2131689515;
    public static int resUpperP = 2131689516;
    public static int resUpperQ = 2131689517;
    public static int resUpperR = 2131689518;
    public static int resUpperS = 2131689519;
    public static int resUpperT = 2131689520;
    public static int resUpperU = 2131689521;
    public static int resUpperV = 2131689522;
    public static int resUpperW = 2131689523;
    public static int resUpperX = 2131689524;
    public static int resUpperY = 2131689525;
    /**
     * resUpperZ ends the run at 2131689526, and the next value up, 2131689527, is resLowerA0, so
     * the single uppercase letters and the first digit group form one unbroken sequence.
     */
    public static int resUpperZ = 2131689526;
    /**
     * The single lowercase run starts below the uppercase one, at 2131689472, but is not evenly
     * spaced, so a lowercase ID cannot be computed from resLowerA and a letter index for every
     * letter.
     */
    public static int resLowerA = 2131689472;
    public static int resLowerB = 2131689473;
    public static int resLowerC = 2131689474;
    /**
     * resLowerD is two above resLowerC, not one, so offset arithmetic from resLowerA already goes
     * wrong here: 2131689472 + 3 is 2131689475, which no field in this class holds.
     */
    public static int resLowerD = 2131689476;
    /**
     * resLowerE is three above resLowerD. From here on the run is consecutive again, so for
     * letters e to z the ID is resLowerE plus the letter's index minus 4; for resLowerJ that is
     * 2131689479 + (9 - 4) = 2131689484.
     */
    public static int resLowerE = 2131689479;
    public static int resLowerF = 2131689480;
    public static int resLowerG = 2131689481;
    public static int resLowerH = 2131689482;
    public static int resLowerI = 2131689483;
    public static int resLowerJ = 2131689484;
    public static int resLowerK = 2131689485;
    public static int resLowerL = 2131689486;
    public static int resLowerM = 2131689487;
    public static int resLowerN = 2131689488;
    public static int resLowerO = 2131689489;
    public static int resLowerP = 2131689490;
    public static int resLowerQ = 2131689491;
    public static int resLowerR = 2131689492;
    public static int resLowerS = 2131689493;
    public static int resLowerT = 2131689494;
    public static int resLowerU = 2131689495;
    public static int resLowerV = 2131689496;
    public static int resLowerW = 2131689497;
    public static int resLowerX = 2131689498;
    public static int resLowerY = 2131689499;
    /**
     * resLowerZ, at 2131689500, is one below resUpperA, so from resLowerE upward the values
     * continue without a break through the single uppercase letters and into the digit groups.
     */
    public static int resLowerZ = 2131689500;

    /**
     * The digit-suffixed fields follow one formula: for digit d and zero-based letter index i, the
     * lowercase field is 2131689527 + 52d + i and the uppercase field is 2131689527 + 52d + 26 +
     * i. Each digit group thus spans 52 consecutive values, lowercase a to z first and uppercase A
     * to Z after them, though the fields are listed here by letter rather than by value.
     */
    public static int resUpperA0 = 2131689553;
    /**
     * Fields with the same letter and adjacent digits are 52 apart, the size of one digit group:
     * resUpperA1 is 2131689553 + 52 = 2131689605.
     */
    public static int resUpperA1 = 2131689605;
    public static int resUpperA2 = 2131689657;
    public static int resUpperA3 = 2131689709;
    public static int resUpperA4 = 2131689761;
    public static int resUpperA5 = 2131689813;
    public static int resUpperA6 = 2131689865;
    public static int resUpperA7 = 2131689917;
    /**
     * Moving one letter along with the same digit adds one: resUpperB0 is resUpperA0 + 1 =
     * 2131689554.
     */
    public static int resUpperB0 = 2131689554;
    public static int resUpperB1 = 2131689606;
    public static int resUpperB2 = 2131689658;
    public static int resUpperB3 = 2131689710;
    public static int resUpperB4 = 2131689762;
    public static int resUpperB5 = 2131689814;
    public static int resUpperB6 = 2131689866;
    public static int resUpperB7 = 2131689918;
    public static int resUpperC0 = 2131689555;
    public static int resUpperC1 = 2131689607;
    public static int resUpperC2 = 2131689659;
    public static int resUpperC3 = 2131689711;
    public static int resUpperC4 = 2131689763;
    /**
     * Worked through the formula, resUpperC5 is 2131689527 + 52 × 5 + 26 + 2 = 2131689527 + 260 +
     * 28 = 2131689815, which matches the literal.
     */
    public static int resUpperC5 = 2131689815;
    public static int resUpperC6 = 2131689867;
    public static int resUpperC7 = 2131689919;
    public static int resUpperD0 = 2131689556;
    public static int resUpperD1 = 2131689608;
    public static int resUpperD2 = 2131689660;
    public static int resUpperD3 = 2131689712;
    public static int resUpperD4 = 2131689764;
    public static int resUpperD5 = 2131689816;
    public static int resUpperD6 = 2131689868;
    public static int resUpperD7 = 2131689920;
    public static int resUpperE0 = 2131689557;
    public static int resUpperE1 = 2131689609;
    public static int resUpperE2 = 2131689661;
    public static int resUpperE3 = 2131689713;
    public static int resUpperE4 = 2131689765;
    public static int resUpperE5 = 2131689817;
    public static int resUpperE6 = 2131689869;
    public static int resUpperE7 = 2131689921;
    public static int resUpperF0 = 2131689558;
    public static int resUpperF1 = 2131689610;
    public static int resUpperF2 = 2131689662;
    public static int resUpperF3 = 2131689714;
    public static int resUpperF4 = 2131689766;
    public static int resUpperF5 = 2131689818;
    public static int resUpperF6 = 2131689870;
    public static int resUpperF7 = 2131689922;
    public static int resUpperG0 = 2131689559;
    public static int resUpperG1 = 2131689611;
    public static int resUpperG2 = 2131689663;
    public static int resUpperG3 = 2131689715;
    public static int resUpperG4 = 2131689767;
    public static int resUpperG5 = 2131689819;
    public static int resUpperG6 = 2131689871;
    public static int resUpperG7 = 2131689923;
    public static int resUpperH0 = 2131689560;
    public static int resUpperH1 = 2131689612;
    public static int resUpperH2 = 2131689664;
    public static int resUpperH3 = 2131689716;
    public static int resUpperH4 = 2131689768;
    public static int resUpperH5 = 2131689820;
    public static int resUpperH6 = 2131689872;
    public static int resUpperH7 = 2131689924;
    public static int resUpperI0 = 2131689561;
    public static int resUpperI1 = 2131689613;
    public static int resUpperI2 = 2131689665;
    public static int resUpperI3 = 2131689717;
    public static int resUpperI4 = 2131689769;
    public static int resUpperI5 = 2131689821;
    public static int resUpperI6 = 2131689873;
    public static int resUpperI7 = 2131689925;
    /**
     * Within one letter each digit step adds 52, so resUpperJ7 is resUpperJ0 + 7 × 52 = 2131689562
     * + 364 = 2131689926.
     */
    public static int resUpperJ0 = 2131689562;
    public static int resUpperJ1 = 2131689614;
    public static int resUpperJ2 = 2131689666;
    public static int resUpperJ3 = 2131689718;
    public static int resUpperJ4 = 2131689770;
    public static int resUpperJ5 = 2131689822;
    public static int resUpperJ6 = 2131689874;
    public static int resUpperJ7 = 2131689926;
    public static int resUpperK0 = 2131689563;
    public static int resUpperK1 = 2131689615;
    public static int resUpperK2 = 2131689667;
    public static int resUpperK3 = 2131689719;
    public static int resUpperK4 = 2131689771;
    public static int resUpperK5 = 2131689823;
    public static int resUpperK6 = 2131689875;
    public static int resUpperK7 = 2131689927;
    public static int resUpperL0 = 2131689564;
    public static int resUpperL1 = 2131689616;
    public static int resUpperL2 = 2131689668;
    public static int resUpperL3 = 2131689720;
    public static int resUpperL4 = 2131689772;
    public static int resUpperL5 = 2131689824;
    public static int resUpperL6 = 2131689876;
    public static int resUpperL7 = 2131689928;
    public static int resUpperM0 = 2131689565;
    public static int resUpperM1 = 2131689617;
    public static int resUpperM2 = 2131689669;
    public static int resUpperM3 = 2131689721;
    public static int resUpperM4 = 2131689773;
    public static int resUpperM5 = 2131689825;
    public static int resUpperM6 = 2131689877;
    public static int resUpperM7 = 2131689929;
    /**
     * Each uppercase digit-0 value is its single-letter value shifted by 52: resUpperN0 is
     * resUpperN + 52 = 2131689514 + 52 = 2131689566.
     */
    public static int resUpperN0 = 2131689566;
    public static int resUpperN1 = 2131689618;
    public static int resUpperN2 = 2131689670;
    public static int resUpperN3 = 2131689722;
    public static int resUpperN4 = 2131689774;
    public static int resUpperN5 = 2131689826;
    public static int resUpperN6 = 2131689878;
    public static int resUpperN7 = 2131689930;
    public static int resUpperO0 = 2131689567;
    public static int resUpperO1 = 2131689619;
    public static int resUpperO2 = 2131689671;
    public static int resUpperO3 = 2131689723;
    public static int resUpperO4 = 2131689775;
    public static int resUpperO5 = 2131689827;
    public static int resUpperO6 = 2131689879;
    public static int resUpperO7 = 2131689931;
    public static int resUpperP0 = 2131689568;
    public static int resUpperP1 = 2131689620;
    public static int resUpperP2 = 2131689672;
    public static int resUpperP3 = 2131689724;
    public static int resUpperP4 = 2131689776;
    public static int resUpperP5 = 2131689828;
    public static int resUpperP6 = 2131689880;
    public static int resUpperP7 = 2131689932;
    public static int resUpperQ0 = 2131689569;
    public static int resUpperQ1 = 2131689621;
    public static int resUpperQ2 = 2131689673;
    public static int resUpperQ3 = 2131689725;
    public static int resUpperQ4 = 2131689777;
    public static int resUpperQ5 = 2131689829;
    public static int resUpperQ6 = 2131689881;
    public static int resUpperQ7 = 2131689933;
    /**
     * resUpperR has letter index 17, so resUpperR0 is 2131689527 + 26 + 17 = 2131689570.
     */
    public static int resUpperR0 = 2131689570;
    public static int resUpperR1 = 2131689622;
    public static int resUpperR2 = 2131689674;
    public static int resUpperR3 = 2131689726;
    public static int resUpperR4 = 2131689778;
    public static int resUpperR5 = 2131689830;
    public static int resUpperR6 = 2131689882;
    public static int resUpperR7 = 2131689934;
    public static int resUpperS0 = 2131689571;
    public static int resUpperS1 = 2131689623;
    public static int resUpperS2 = 2131689675;
    public static int resUpperS3 = 2131689727;
    public static int resUpperS4 = 2131689779;
    public static int resUpperS5 = 2131689831;
    public static int resUpperS6 = 2131689883;
    public static int resUpperS7 = 2131689935;
    public static int resUpperT0 = 2131689572;
    public static int resUpperT1 = 2131689624;
    public static int resUpperT2 = 2131689676;
    public static int resUpperT3 = 2131689728;
    public static int resUpperT4 = 2131689780;
    public static int resUpperT5 = 2131689832;
    public static int resUpperT6 = 2131689884;
    public static int resUpperT7 = 2131689936;
    public static int resUpperU0 = 2131689573;
    public static int resUpperU1 = 2131689625;
    public static int resUpperU2 = 2131689677;
    public static int resUpperU3 = 2131689729;
    public static int resUpperU4 = 2131689781;
    public static int resUpperU5 = 2131689833;
    public static int resUpperU6 = 2131689885;
    public static int resUpperU7 = 2131689937;
    public static int resUpperV0 = 2131689574;
    public static int resUpperV1 = 2131689626;
    public static int resUpperV2 = 2131689678;
    public static int resUpperV3 = 2131689730;
    public static int resUpperV4 = 2131689782;
    public static int resUpperV5 = 2131689834;
    public static int resUpperV6 = 2131689886;
    public static int resUpperV7 = 2131689938;
    public static int resUpperW0 = 2131689575;
    public static int resUpperW1 = 2131689627;
    public static int resUpperW2 = 2131689679;
    public static int resUpperW3 = 2131689731;
    public static int resUpperW4 = 2131689783;
    public static int resUpperW5 = 2131689835;
    public static int resUpperW6 = 2131689887;
    public static int resUpperW7 = 2131689939;
    public static int resUpperX0 = 2131689576;
    public static int resUpperX1 = 2131689628;
    public static int resUpperX2 = 2131689680;
    public static int resUpperX3 = 2131689732;
    public static int resUpperX4 = 2131689784;
    public static int resUpperX5 = 2131689836;
    public static int resUpperX6 = 2131689888;
    public static int resUpperX7 = 2131689940;
    public static int resUpperY0 = 2131689577;
    public static int resUpperY1 = 2131689629;
    public static int resUpperY2 = 2131689681;
    public static int resUpperY3 = 2131689733;
    public static int resUpperY4 = 2131689785;
    public static int resUpperY5 = 2131689837;
    public static int resUpperY6 = 2131689889;
    public static int resUpperY7 = 2131689941;
    /**
     * resUpperZ0, at 2131689578, is the last value of digit group 0; the next value, 2131689579,
     * is resLowerA1, which opens group 1 with lowercase letters.
     */
    public static int resUpperZ0 = 2131689578;
    public static int resUpperZ1 = 2131689630;
    public static int resUpperZ2 = 2131689682;
    public static int resUpperZ3 = 2131689734;
    public static int resUpperZ4 = 2131689786;
    public static int resUpperZ5 = 2131689838;
    public static int resUpperZ6 = 2131689890;
    /**
     * resUpperZ7 is the largest uppercase value, 2131689527 + 52 × 7 + 26 + 25 = 2131689942;
     * uppercase digits run only from 0 to 7.
     */
    public static int resUpperZ7 = 2131689942;
    /**
     * Lowercase digit fields start group 0 at 2131689527, the formula's base value and 26 below
     * resUpperA0. Unlike the uppercase fields, letters a to u also carry a digit 8.
     */
    public static int resLowerA0 = 2131689527;
    public static int resLowerA1 = 2131689579;
    public static int resLowerA2 = 2131689631;
    public static int resLowerA3 = 2131689683;
    public static int resLowerA4 = 2131689735;
    public static int resLowerA5 = 2131689787;
    public static int resLowerA6 = 2131689839;
    public static int resLowerA7 = 2131689891;
    /**
     * resLowerA8 is 2131689527 + 52 × 8 = 2131689943, one above resUpperZ7, so digit 8 continues
     * the sequence but holds lowercase letters only.
     */
    public static int resLowerA8 = 2131689943;
    public static int resLowerB0 = 2131689528;
    public static int resLowerB1 = 2131689580;
    public static int resLowerB2 = 2131689632;
    public static int resLowerB3 = 2131689684;
    public static int resLowerB4 = 2131689736;
    public static int resLowerB5 = 2131689788;
    public static int resLowerB6 = 2131689840;
    public static int resLowerB7 = 2131689892;
    public static int resLowerB8 = 2131689944;
    public static int resLowerC0 = 2131689529;
    public static int resLowerC1 = 2131689581;
    public static int resLowerC2 = 2131689633;
    public static int resLowerC3 = 2131689685;
    public static int resLowerC4 = 2131689737;
    public static int resLowerC5 = 2131689789;
    public static int resLowerC6 = 2131689841;
    public static int resLowerC7 = 2131689893;
    public static int resLowerC8 = 2131689945;
    public static int resLowerD0 = 2131689530;
    public static int resLowerD1 = 2131689582;
    public static int resLowerD2 = 2131689634;
    public static int resLowerD3 = 2131689686;
    public static int resLowerD4 = 2131689738;
    public static int resLowerD5 = 2131689790;
    public static int resLowerD6 = 2131689842;
    public static int resLowerD7 = 2131689894;
    public static int resLowerD8 = 2131689946;
    public static int resLowerE0 = 2131689531;
    public static int resLowerE1 = 2131689583;
    public static int resLowerE2 = 2131689635;
    public static int resLowerE3 = 2131689687;
    public static int resLowerE4 = 2131689739;
    public static int resLowerE5 = 2131689791;
    public static int resLowerE6 = 2131689843;
    public static int resLowerE7 = 2131689895;
    public static int resLowerE8 = 2131689947;
    /**
     * resLowerF0 is the base plus letter index 5: 2131689527 + 5 = 2131689532.
     */
    public static int resLowerF0 = 2131689532;
    public static int resLowerF1 = 2131689584;
    public static int resLowerF2 = 2131689636;
    public static int resLowerF3 = 2131689688;
    public static int resLowerF4 = 2131689740;
    public static int resLowerF5 = 2131689792;
    public static int resLowerF6 = 2131689844;
    public static int resLowerF7 = 2131689896;
    public static int resLowerF8 = 2131689948;
    public static int resLowerG0 = 2131689533;
    public static int resLowerG1 = 2131689585;
    public static int resLowerG2 = 2131689637;
    public static int resLowerG3 = 2131689689;
    public static int resLowerG4 = 2131689741;
    public static int resLowerG5 = 2131689793;
    public static int resLowerG6 = 2131689845;
    public static int resLowerG7 = 2131689897;
    public static int resLowerG8 = 2131689949;
    public static int resLowerH0 = 2131689534;
    public static int resLowerH1 = 2131689586;
    public static int resLowerH2 = 2131689638;
    public static int resLowerH3 = 2131689690;
    public static int resLowerH4 = 2131689742;
    public static int resLowerH5 = 2131689794;
    public static int resLowerH6 = 2131689846;
    public static int resLowerH7 = 2131689898;
    public static int resLowerH8 = 2131689950;
    public static int resLowerI0 = 2131689535;
    public static int resLowerI1 = 2131689587;
    public static int resLowerI2 = 2131689639;
    public static int resLowerI3 = 2131689691;
    public static int resLowerI4 = 2131689743;
    public static int resLowerI5 = 2131689795;
    public static int resLowerI6 = 2131689847;
    public static int resLowerI7 = 2131689899;
    /**
     * resLowerI8, letter index 8, is 2131689943 + 8 = 2131689951.
     */
    public static int resLowerI8 = 2131689951;
    public static int resLowerJ0 = 2131689536;
    public static int resLowerJ1 = 2131689588;
    public static int resLowerJ2 = 2131689640;
    public static int resLowerJ3 = 2131689692;
    public static int resLowerJ4 = 2131689744;
    public static int resLowerJ5 = 2131689796;
    public static int resLowerJ6 = 2131689848;
    public static int resLowerJ7 = 2131689900;
    public static int resLowerJ8 = 2131689952;
    public static int resLowerK0 = 2131689537;
    public static int resLowerK1 = 2131689589;
    public static int resLowerK2 = 2131689641;
    public static int resLowerK3 = 2131689693;
    public static int resLowerK4 = 2131689745;
    public static int resLowerK5 = 2131689797;
    public static int resLowerK6 = 2131689849;
    public static int resLowerK7 = 2131689901;
    public static int resLowerK8 = 2131689953;
    public static int resLowerL0 = 2131689538;
    public static int resLowerL1 = 2131689590;
    public static int resLowerL2 = 2131689642;
    public static int resLowerL3 = 2131689694;
    public static int resLowerL4 = 2131689746;
    public static int resLowerL5 = 2131689798;
    public static int resLowerL6 = 2131689850;
    public static int resLowerL7 = 2131689902;
    public static int resLowerL8 = 2131689954;
    public static int resLowerM0 = 2131689539;
    public static int resLowerM1 = 2131689591;
    public static int resLowerM2 = 2131689643;
    public static int resLowerM3 = 2131689695;
    public static int resLowerM4 = 2131689747;
    public static int resLowerM5 = 2131689799;
    public static int resLowerM6 = 2131689851;
    public static int resLowerM7 = 2131689903;
    public static int resLowerM8 = 2131689955;
    /**
     * For letters e to z, the lowercase digit-0 value is the single-letter value plus 52:
     * resLowerN is 2131689488, and adding 52 gives 2131689540. For a to d the gaps in the single
     * lowercase run break this, since resLowerA + 52 is 2131689524 while resLowerA0 is 2131689527.
     */
    public static int resLowerN0 = 2131689540;
    public static int resLowerN1 = 2131689592;
    public static int resLowerN2 = 2131689644;
    public static int resLowerN3 = 2131689696;
    public static int resLowerN4 = 2131689748;
    public static int resLowerN5 = 2131689800;
    public static int resLowerN6 = 2131689852;
    public static int resLowerN7 = 2131689904;
    public static int resLowerN8 = 2131689956;
    public static int resLowerO0 = 2131689541;
    public static int resLowerO1 = 2131689593;
    public static int resLowerO2 = 2131689645;
    public static int resLowerO3 = 2131689697;
    public static int resLowerO4 = 2131689749;
    public static int resLowerO5 = 2131689801;
    public static int resLowerO6 = 2131689853;
    public static int resLowerO7 = 2131689905;
    public static int resLowerO8 = 2131689957;
    public static int resLowerP0 = 2131689542;
    public static int resLowerP1 = 2131689594;
    public static int resLowerP2 = 2131689646;
    public static int resLowerP3 = 2131689698;
    public static int resLowerP4 = 2131689750;
    public static int resLowerP5 = 2131689802;
    public static int resLowerP6 = 2131689854;
    public static int resLowerP7 = 2131689906;
    public static int resLowerP8 = 2131689958;
    public static int resLowerQ0 = 2131689543;
    public static int resLowerQ1 = 2131689595;
    public static int resLowerQ2 = 2131689647;
    public static int resLowerQ3 = 2131689699;
    public static int resLowerQ4 = 2131689751;
    public static int resLowerQ5 = 2131689803;
    public static int resLowerQ6 = 2131689855;
    public static int resLowerQ7 = 2131689907;
    public static int resLowerQ8 = 2131689959;
    public static int resLowerR0 = 2131689544;
    public static int resLowerR1 = 2131689596;
    public static int resLowerR2 = 2131689648;
    public static int resLowerR3 = 2131689700;
    public static int resLowerR4 = 2131689752;
    public static int resLowerR5 = 2131689804;
    public static int resLowerR6 = 2131689856;
    public static int resLowerR7 = 2131689908;
    public static int resLowerR8 = 2131689960;
    public static int resLowerS0 = 2131689545;
    public static int resLowerS1 = 2131689597;
    public static int resLowerS2 = 2131689649;
    public static int resLowerS3 = 2131689701;
    public static int resLowerS4 = 2131689753;
    public static int resLowerS5 = 2131689805;
    public static int resLowerS6 = 2131689857;
    public static int resLowerS7 = 2131689909;
    public static int resLowerS8 = 2131689961;
    public static int resLowerT0 = 2131689546;
    public static int resLowerT1 = 2131689598;
    public static int resLowerT2 = 2131689650;
    public static int resLowerT3 = 2131689702;
    public static int resLowerT4 = 2131689754;
    public static int resLowerT5 = 2131689806;
    public static int resLowerT6 = 2131689858;
    public static int resLowerT7 = 2131689910;
    public static int resLowerT8 = 2131689962;
    public static int resLowerU0 = 2131689547;
    public static int resLowerU1 = 2131689599;
    public static int resLowerU2 = 2131689651;
    public static int resLowerU3 = 2131689703;
    public static int resLowerU4 = 2131689755;
    public static int resLowerU5 = 2131689807;
    public static int resLowerU6 = 2131689859;
    public static int resLowerU7 = 2131689911;
    /**
     * resLowerU8, letter index 20, is 2131689943 + 20 = 2131689963, the largest value in this
     * class and the last digit-8 field.
     */
    public static int resLowerU8 = 2131689963;
    /**
     * From resLowerV onward each letter stops at digit 7 with no digit-8 field, so code that
     * builds names or indexes up to digit 8 must stop at u for that digit.
     */
    public static int resLowerV0 = 2131689548;
    public static int resLowerV1 = 2131689600;
    public static int resLowerV2 = 2131689652;
    public static int resLowerV3 = 2131689704;
    public static int resLowerV4 = 2131689756;
    public static int resLowerV5 = 2131689808;
    public static int resLowerV6 = 2131689860;
    public static int resLowerV7 = 2131689912;
    public static int resLowerW0 = 2131689549;
    public static int resLowerW1 = 2131689601;
    public static int resLowerW2 = 2131689653;
    public static int resLowerW3 = 2131689705;
    public static int resLowerW4 = 2131689757;
    public static int resLowerW5 = 2131689809;
    public static int resLowerW6 = 2131689861;
    public static int resLowerW7 = 2131689913;
    public static int resLowerX0 = 2131689550;
    public static int resLowerX1 = 2131689602;
    public static int resLowerX2 = 2131689654;
    public static int resLowerX3 = 2131689706;
    public static int resLowerX4 = 2131689758;
    public static int resLowerX5 = 2131689810;
    public static int resLowerX6 = 2131689862;
    public static int resLowerX7 = 2131689914;
    public static int resLowerY0 = 2131689551;
    public static int resLowerY1 = 2131689603;
    public static int resLowerY2 = 2131689655;
    public static int resLowerY3 = 2131689707;
    public static int resLowerY4 = 2131689759;
    public static int resLowerY5 = 2131689811;
    public static int resLowerY6 = 2131689863;
    public static int resLowerY7 = 2131689915;
    public static int resLowerZ0 = 2131689552;
    public static int resLowerZ1 = 2131689604;
    public static int resLowerZ2 = 2131689656;
    public static int resLowerZ3 = 2131689708;
    public static int resLowerZ4 = 2131689760;
    public static int resLowerZ5 = 2131689812;
    public static int resLowerZ6 = 2131689864;
    /**
     * resLowerZ7 is 2131689527 + 52 × 7 + 25 = 2131689916, and resUpperA7 sits one above it, so
     * the lowercase-then-uppercase order holds in the last full group too.
     */
    public static int resLowerZ7 = 2131689916;
    /**
     * The sounds that the games play by these names. Unlike the fields above, these take their
     * values from the generated R.
     */
    public static int winSound = R.raw.win;
    /**
     * These sound fields copy R.raw values when the class initializes, so they follow whatever IDs
     * the build assigns. The copy is taken once, and reassigning a field here later does not
     * change R.
     */
    public static int wrongSound = R.raw.wrong;
    /**
     * Each sound field reads its own R.raw entry, so nothing here ties their values to each other
     * or to the literal ranges above.
     */
    public static int rightSound = R.raw.right;
}
