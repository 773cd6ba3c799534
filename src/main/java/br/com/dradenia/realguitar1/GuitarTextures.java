package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

/**
 * Holds package-private texture fields that are assigned and read by other classes in the package.
 * The constructor sets nothing, so every field is null until assigned. texT and texLowerT are
 * separate fields despite their similar names.
 */
public final class GuitarTextures {

    b texA;

    b texB;

    b texC;

    b texD;

    b texE;

    b texF;

    b texG;

    b texH;

    b texI;

    b texJ;

    b texK;

    b texL;

    b texM;

    b texN;

    b texO;

    b texP;

    b texQ;

    b texR;

    b texS;

    b texT;

    b texU;

    b texV;

    b texW;

    b texX;

    b texY;

    b texZ;

    b texa;

    b texaA;

    b texaB;

    b texaC;

    b texaD;

    b texaE;

    b texaF;

    b texaG;

    b texaH;

    b texaI;

    b texaJ;

    b texaK;

    b texaL;

    b texaM;

    b texaN;

    b texaO;

    b texaP;

    b texaQ;

    b texaR;

    b texaS;

    b texaT;

    b texaU;

    b texaV;

    b texaW;

    b texaX;

    b texaY;

    b texaZ;

    b texaa;

    b texab;

    b texac;

    b texad;

    b texae;

    b texaf;

    b texag;

    b texah;

    b texai;

    b texaj;

    b texak;

    b texal;

    b texam;

    b texan;

    b texao;

    b texap;

    b texaq;

    b texar;

    b texas;

    b texat;

    b texau;

    b texav;

    b texaw;

    b texax;

    b texay;

    b texaz;

    b texb;

    b texba;

    b texbb;

    b texbc;

    b texbd;

    b texbe;

    b texbf;

    b texbg;

    b texc;

    b texd;

    b texe;

    b texf;

    b texg;

    b texh;

    b texi;

    b texj;

    b texk;

    b texl;

    b texm;

    b texn;

    b texo;

    b texp;

    b texq;

    b texr;

    b texs;

    b texLowerT;

    b texu;

    b texv;

    b texw;

    b texx;

    b texy;

    b texz;

    public GuitarTextures() {
    }
}
