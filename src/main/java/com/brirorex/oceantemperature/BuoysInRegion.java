/*
 * Shows the buoy stations of one coastal region as a list and hands the tapped station's id back
 * to the activity that started this screen. onCreate applies the theme chosen by
 * MainActivity.bBlueMode, fills every region list through initListMap, then uses the integer
 * "Region" extra to pick one list and one title for a BuoyRegionAdapter. A tap puts that Buoy's id
 * into the result intent under "BUOYID" and closes the screen with RESULT_OK. A long press instead
 * opens a popup whose item adds the id to the shared MainActivity.favList and keeps the screen
 * open. Back, up navigation and the home option close the screen without setting a result.
 */
package com.brirorex.oceantemperature;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * As a ListActivity it expects its layout to hold a ListView with the id android.R.id.list, which
 * onCreate looks up after setContentView.
 */
public class BuoysInRegion extends ListActivity {

    /**
     * The list view from activity_region_listview; it is assigned in onCreate only after
     * setContentView, so it is null before that call.
     */
    ListView listView;
    /**
     * Kept as a field rather than a local because the long-press popup listener reads buoy ids
     * from it after onCreate has returned.
     */
    BuoyRegionAdapter adapter;

    /**
     * Each region list is rebuilt by initListMap, and its add order is both the order on screen
     * and the position index the click handlers receive. Example: row 0 of listUsPac is the Port
     * Angeles entry.
     */
    ArrayList<Buoy> listUsPac;
    /**
     * Shown when the Region extra is 3; it holds 11 stations.
     */
    ArrayList<Buoy> listAlaska;

    /**
     * Shown for Region 4; with 8 stations, list positions run 0 to 7.
     */
    ArrayList<Buoy> listHawaii;

    /**
     * Shown for Region 5; the Gulf, Caribbean, Chile and South Atlantic lists below map to Regions
     * 6, 8, 9 and 10.
     */
    ArrayList<Buoy> listUsAtl;
    ArrayList<Buoy> listGulfMex;
    ArrayList<Buoy> listCaribbean;
    ArrayList<Buoy> listChile;
    ArrayList<Buoy> listSaAtl;

    /**
     * Shown for Region 13, even though initListMap fills it after the UK and Ireland list.
     */
    ArrayList<Buoy> listGreatLakes;

    /**
     * Shown for Region 11.
     */
    ArrayList<Buoy> listUkIreland;
    /**
     * Shown for Region 14 and titled with strSpainPortugal, so it also carries stations in
     * Portugal.
     */
    ArrayList<Buoy> listSpain;


    /**
     * Shown for Region 15.
     */
    ArrayList<Buoy> listItaly;

    /**
     * Shown for Region 17, the only case that sets its title from a String rather than a resource
     * id.
     */
    ArrayList<Buoy> listFrance;

    /**
     * Shown for Region 16 with the australia title string.
     */
    ArrayList<Buoy> listAustralia;


    /**
     * Builds all fourteen region lists in one pass, whichever single region this screen will show.
     * Every field gets a new ArrayList before its add calls, so calling this again replaces the
     * lists instead of adding duplicate entries. It must run before the region switch in onCreate,
     * or the adapter would be built over a null list.
     */
    public void initListMap() {

        // In each Buoy the first argument is the station id that a tap returns, and the second is
        // the label. The section comments group stations by state, running down the coast.
        listUsPac = new ArrayList<>();
        //****************WASHINGTON*********************************
        listUsPac.add(new Buoy("46088", "Port Angeles, WA"));
        listUsPac.add(new Buoy("46041", "Aberdeen, WA"));
        listUsPac.add(new Buoy("46029", "Columbia River Bar, WA"));
        listUsPac.add(new Buoy("46243", "Clatsop Spit, OR"));
        //****************OREGON******************************
        listUsPac.add(new Buoy("TLBO3", "Tillamook Bay, OR"));
        listUsPac.add(new Buoy("46050", "Newport, OR"));

        //****************CALIFORNIA**************************
        listUsPac.add(new Buoy("46027", "Crescent City, CA"));
        listUsPac.add(new Buoy("TDPC1", "Trinidad Pier, CA"));
        listUsPac.add(new Buoy("46244", "Humboldt Bay, North Spit, CA"));
        listUsPac.add(new Buoy("46213", "Cape Mendocino, CA"));
        listUsPac.add(new Buoy("46014", "Point Arena, CA"));
        listUsPac.add(new Buoy("ANVC1", "Arena Cove, CA"));
        listUsPac.add(new Buoy("46013", "Bodega Bay, CA"));
        listUsPac.add(new Buoy("46214", "Point Reyes Offshore, CA"));
        listUsPac.add(new Buoy("PRYC1", "Point Reyes, CA"));
        listUsPac.add(new Buoy("MZXC1", "Martinez-Amorco Pier, CA"));
        listUsPac.add(new Buoy("DPXC1", "Davis Point, San Pablo Bay, CA"));
        listUsPac.add(new Buoy("RCMC1", "Richmond, CA"));
        listUsPac.add(new Buoy("TIBC1", "Tiburon Pier, San Francisco, CA"));
        listUsPac.add(new Buoy("FTPC1", "San Francisco, CA"));
        listUsPac.add(new Buoy("46237", "San Francisco Bar, CA"));
        listUsPac.add(new Buoy("RTYC1", "Redwood City, CA"));
        listUsPac.add(new Buoy("46012", "Half Moon Bay, CA"));
        listUsPac.add(new Buoy("46042", "Monterey Offshore, CA"));
        listUsPac.add(new Buoy("46114", "West Monterey Bay, CA"));
        listUsPac.add(new Buoy("46239", "Point Sur, CA"));
        listUsPac.add(new Buoy("46215", "Diablo Canyon, CA"));
        listUsPac.add(new Buoy("46011", "Point Arguello West, CA"));
        listUsPac.add(new Buoy("PTGC1", "Point Arguello, CA"));
        listUsPac.add(new Buoy("46218", "Harvest, CA"));
        listUsPac.add(new Buoy("46054", "West Santa Barbara, CA"));
        listUsPac.add(new Buoy("46053", "East Santa Barbara, CA"));
        listUsPac.add(new Buoy("46069", "Santa Rosa Island, CA"));
        listUsPac.add(new Buoy("46251", "Santa Cruz Basin, CA"));
        listUsPac.add(new Buoy("46025", "Santa Monica Basin, CA"));
        listUsPac.add(new Buoy("46219", "San Nicolas Island, CA"));
        listUsPac.add(new Buoy("ICAC1", "Santa Monica Pier, CA"));
        listUsPac.add(new Buoy("46221", "Santa Monica Bay, CA"));
        listUsPac.add(new Buoy("OHBC1", "Los Angeles, CA"));
        listUsPac.add(new Buoy("46256", "Long Beach Channel, CA"));
        listUsPac.add(new Buoy("46222", "San Pedro, CA"));
        listUsPac.add(new Buoy("46253", "San Pedro South, CA"));
        listUsPac.add(new Buoy("46224", "Oceanside Offshore, CA"));
        listUsPac.add(new Buoy("46225", "Torrey Pines Outer, CA"));
        listUsPac.add(new Buoy("46254", "Scripps Nearshore, CA"));
        listUsPac.add(new Buoy("SDBC1", "San Diego Harbor, CA"));
        listUsPac.add(new Buoy("46232", "Point Loma South, CA"));
        // These last two labels carry no state suffix, unlike the rest of this list.
        listUsPac.add(new Buoy("46086", "San Clemente Basin Outer"));
        listUsPac.add(new Buoy("46047", "Tanner Bank Outer"));
        //***************************************************************

        listAlaska = new ArrayList<>();
        // Ids here and in most US lists are either five digits or five letters and digits; the
        // code passes them on as plain strings.
        listAlaska.add(new Buoy("46035", "Bering Sea, AK"));
        listAlaska.add(new Buoy("ATKA2", "Atka, AK"));
        listAlaska.add(new Buoy("KGCA2", "King Cove, AK"));
        listAlaska.add(new Buoy("KDAA2", "Kodiak Island, AK"));
        listAlaska.add(new Buoy("46061", "Seal Rocks, AK"));
        listAlaska.add(new Buoy("ANTA2", "Anchorage, AK"));
        listAlaska.add(new Buoy("CRVA2", "Cordova, AK"));
        listAlaska.add(new Buoy("YATA2", "Yakutat Bay, AK"));
        listAlaska.add(new Buoy("ELFA2", "Elfin Cove, AK"));
        listAlaska.add(new Buoy("ITKA2", "Sitka, AK"));
        listAlaska.add(new Buoy("PLXA2", "Port Alexander, AK"));

        listHawaii = new ArrayList<>();
        // Example: with Region 4, tapping position 0 returns "51208" and position 7 returns
        // "ILOH1".
        listHawaii.add(new Buoy("51208", "Hanalei, Kauai, HI"));
        listHawaii.add(new Buoy("NWWH1", "Nawiliwili, HI"));
        listHawaii.add(new Buoy("51201", "Waimea Bay, HI"));
        listHawaii.add(new Buoy("OOUH1", "Honolulu, HI"));
        listHawaii.add(new Buoy("51207", "Kaneohe Bay, HI"));
        listHawaii.add(new Buoy("KLIH1", "Kahului Harbor, HI"));
        listHawaii.add(new Buoy("KWHH1", "Kawaihae, HI"));
        listHawaii.add(new Buoy("ILOH1", "Hilo, HI"));
        //**********************US ATLANTIC*******************************
        listUsAtl = new ArrayList<>();
        // US Atlantic stations are added from Maine south to Florida, so the list reads north to
        // south.
        listUsAtl.add(new Buoy("ATGM1", "Bar Harbor, ME"));
        listUsAtl.add(new Buoy("CASM1", "Portland, ME"));
        listUsAtl.add(new Buoy("NTKM3", "Nantucket Island, MA"));
        listUsAtl.add(new Buoy("NWPR1", "Newport, RI"));
        listUsAtl.add(new Buoy("44069", "Great South Bay, NY"));
        listUsAtl.add(new Buoy("ACYN4", "Atlantic City, NJ"));
        listUsAtl.add(new Buoy("OCIM2", "Ocean City, MD"));
        listUsAtl.add(new Buoy("CBBV2", "Virginia Beach, VA"));
        // Two stations can share a place name; only the rest of the label tells these two Virginia
        // Beach entries apart on screen.
        listUsAtl.add(new Buoy("44014", "Virginia Beach, VA - 64 NM Offshore"));
        listUsAtl.add(new Buoy("44100", "Duck FRF, NC"));
        listUsAtl.add(new Buoy("44095", "Oregon Inlet, NC"));
        listUsAtl.add(new Buoy("41025", "Diamond Shoals, NC"));
        listUsAtl.add(new Buoy("41159", "Onslow Bay Outer, NC"));
        listUsAtl.add(new Buoy("41037", "Wrightsville, NC - 27 NM SE"));
        listUsAtl.add(new Buoy("41108", "Wilmington Harbor, NC"));
        listUsAtl.add(new Buoy("41013", "Frying Pan Shoals, NC"));
        listUsAtl.add(new Buoy("MROS1", "Myrtle Beach, SC"));
        listUsAtl.add(new Buoy("CHTS1", "Charlston, SC"));
        listUsAtl.add(new Buoy("FPKG1", "Fort Pulaski, GA"));
        listUsAtl.add(new Buoy("MYPF1", "Mayport, FL"));
        listUsAtl.add(new Buoy("41113", "Cape Canaveral, FL"));

        listUsAtl.add(new Buoy("LKWF1", "West Palm Beach, FL"));
        listUsAtl.add(new Buoy("VAKF1", "Miami, FL"));
        //************************************************************************
        //******************************GULF OF MEXICO ********************************
        listGulfMex = new ArrayList<>();
        //******************************TEXAS*****************************************
        listGulfMex.add(new Buoy("PTIT2", "Port Isabel, TX"));
        // The Gulf list is grouped by state in the order Texas, Louisiana, Alabama, Florida, which
        // is the order it is displayed.
        listGulfMex.add(new Buoy("42044", "South Padre Island, TX"));
        listGulfMex.add(new Buoy("42020", "Corpus Christi, Southeast, TX"));
        listGulfMex.add(new Buoy("MQTT2", "Corpus Christi, TX"));
        listGulfMex.add(new Buoy("VCAT2", "Port Lavaca, TX"));
        listGulfMex.add(new Buoy("FCGT2", "Freeport, TX"));
        listGulfMex.add(new Buoy("GTOT2", "Galveston Pier 21, TX"));
        listGulfMex.add(new Buoy("42035", "Galveston Offshore, TX"));
        listGulfMex.add(new Buoy("SBPT2", "Sabine Pass North, TX"));
        //**********************LOUISIANA*********************************************

        listGulfMex.add(new Buoy("CAPL1", "Calcasieu Pass, LA"));
        listGulfMex.add(new Buoy("FRWL1", "Fresh Water Canal Locks, LA"));
        listGulfMex.add(new Buoy("EINL1", "Eugene Island North, LA"));
        listGulfMex.add(new Buoy("SPLL1", "South Timbalier Blk 52, LA"));
        listGulfMex.add(new Buoy("GISL1", "Grand Isle, LA"));
        listGulfMex.add(new Buoy("SHBL1", "Shell Beach, LA"));
        listGulfMex.add(new Buoy("42040", "Luke Offshore Test Platform, LA"));
        listGulfMex.add(new Buoy("42067", "New Orleans Offshore East, LA"));
        //*******************************ALABAMA*************************************
        listGulfMex.add(new Buoy("MCGA1", "Mobile, AL"));
        listGulfMex.add(new Buoy("42012", "Gulf Shores Offshore, AL"));
        //***********************************FLORIDA****************************************
        listGulfMex.add(new Buoy("PCLF1", "Pensacola, FL"));
        listGulfMex.add(new Buoy("PCBF1", "Panama City Beach, FL"));
        listGulfMex.add(new Buoy("PACF1", "Panama City, FL"));
        listGulfMex.add(new Buoy("42039", "Pensacola offshore, FL"));
        listGulfMex.add(new Buoy("APCF1", "Apalachicola, FL"));
        listGulfMex.add(new Buoy("SHPF1", "Shell Point, FL"));
        listGulfMex.add(new Buoy("KTNF1", "Keaton Beach, FL"));
        listGulfMex.add(new Buoy("CDRF1", "Cedar Key, FL"));
        listGulfMex.add(new Buoy("42036", "Tampa Offshore, FL"));
        listGulfMex.add(new Buoy("CWBF1", "Clearwater Beach, FL"));
        listGulfMex.add(new Buoy("OPTF1", "Old Port Tampa, FL"));
        listGulfMex.add(new Buoy("PMAF1", "Port Manatee, FL"));
        listGulfMex.add(new Buoy("42098", "Egmont Channel, Tampa, FL"));
        listGulfMex.add(new Buoy("42022", "West Florida Central Offshore"));
        listGulfMex.add(new Buoy("42013", "Sarasota, FL"));
        listGulfMex.add(new Buoy("VENF1", "Venice, FL"));
        listGulfMex.add(new Buoy("FMRF1", "Fort Myers, FL"));
        listGulfMex.add(new Buoy("BGCF1", "Big Carlos Pass, FL"));
        listGulfMex.add(new Buoy("NPSF1", "Naples, FL"));
        listGulfMex.add(new Buoy("42023", "West Florida South Offshore"));
        listGulfMex.add(new Buoy("SREF1", "Shark River, FL"));
        listGulfMex.add(new Buoy("MLRF1", "Molasses Reef, FL"));
        listGulfMex.add(new Buoy("LONF1", "Long Key, FL"));
        listGulfMex.add(new Buoy("VCAF1", "Vaca Key, FL"));
        listGulfMex.add(new Buoy("KYWF1", "Key West, FL"));
        listGulfMex.add(new Buoy("42003", "East Gulf Offshore, FL"));

        //***********************************CARIBBEAN**************************************
        listCaribbean = new ArrayList<>();
        // Eight Caribbean stations, so Region 8 shows rows 0 to 7.
        listCaribbean.add(new Buoy("42056", "Cozumel, Mexico"));
        listCaribbean.add(new Buoy("42089", "Cayman Islands"));
        listCaribbean.add(new Buoy("SJNP4", "San Juan, Puerto Rico"));
        listCaribbean.add(new Buoy("MGZP4", "Mayaguez, Puerto Rico"));
        listCaribbean.add(new Buoy("MISP4", "Isla de Mona, Puerto Rico"));
        listCaribbean.add(new Buoy("41115", "Stella, Puerto Rico"));
        listCaribbean.add(new Buoy("CHAV3", "St. Thomas, U.S. Virgin Islands"));
        listCaribbean.add(new Buoy("CHSV3", "Christiansted Harbor, Virgin Islands"));


        //************************************CHILE********************************************
        listChile = new ArrayList<>();
        // Chile ids use a lowercase prefix and letters instead of digits. Since they pass through
        // the same BUOYID extra, whatever reads the result must accept ids in this form as well as
        // the numeric ones.
        listChile.add(new Buoy("clARIC", "Arica, Chile"));
        listChile.add(new Buoy("clPISA", "Pisagua, Chile"));
        listChile.add(new Buoy("clIQUI", "Iquique, Chile"));
        listChile.add(new Buoy("clPATA", "Patache, Chile"));
        listChile.add(new Buoy("clTOCO", "Tocopilla, Chile"));
        listChile.add(new Buoy("clMEJI", "Mejillones, Chile"));
        listChile.add(new Buoy("clANTO", "Antofagasta, Chile"));
        listChile.add(new Buoy("clPAPO", "Paposo, Chile"));
        listChile.add(new Buoy("clTALT", "Taltal, Chile"));
        listChile.add(new Buoy("clCHNR", "Chañaral, Chile"));
        listChile.add(new Buoy("clCALD", "Caldera, Chile"));
        listChile.add(new Buoy("clHUAS", "Huasco, Chile"));
        listChile.add(new Buoy("clCHOR", "Punta de Choros, Chile"));
        listChile.add(new Buoy("clCOQU", "Coquimbo, Chile"));
        listChile.add(new Buoy("clSANF", "Isla San Félix, Chile"));
        listChile.add(new Buoy("clEAST", "Isla de Pascua, Chile"));
        listChile.add(new Buoy("clPICH", "Pichidangui, Chile"));
        listChile.add(new Buoy("clQTRO", "Quintero, Chile"));
        listChile.add(new Buoy("clVALP", "Valparaíso, Chile"));
        listChile.add(new Buoy("clSANO", "San Antonio, Chile"));
        // This id is one character longer than the other Chile ids; the code never checks id
        // length, so it is stored and returned as given.
        listChile.add(new Buoy("clCONST", "Constitución, Chile"));
        listChile.add(new Buoy("clQUIR", "Isla Quiriquina, Chile"));
        listChile.add(new Buoy("clTALC", "Talcahuano, Chile"));
        listChile.add(new Buoy("clCRNL", "Coronel, Chile"));
        listChile.add(new Buoy("clLEBU", "Lebu, Chile"));
        listChile.add(new Buoy("clQUEL", "Queule, Chile"));
        listChile.add(new Buoy("clCORR", "Corral, Chile"));
        listChile.add(new Buoy("clBMSA", "Bahía Mansa, Chile"));
        listChile.add(new Buoy("clPMON", "Puerto Montt, Chile"));
        listChile.add(new Buoy("clANCU", "Ancud, Chile"));
        listChile.add(new Buoy("clCSTR", "Castro, Chile"));
        listChile.add(new Buoy("clPMEL", "Melinka, Chile"));
        listChile.add(new Buoy("clJUAN", "Isla Robinson Crusoe, Chile"));
        listChile.add(new Buoy("clPCHA", "Puerto Chacabuco, Chile"));
        listChile.add(new Buoy("clPEDN", "Puerto Edén, Chile"));
        listChile.add(new Buoy("clCMET", "Caleta Meteoro, Chile"));
        listChile.add(new Buoy("clPTAR", "Punta Arenas, Chile"));
        listChile.add(new Buoy("clPWIL", "Puerto Williams, Chile"));

        //********************SOUTH AMERICA ATLANTIC COAST ************************************

        listSaAtl = new ArrayList<>();
        // With four entries this is the shortest list; Region 10 shows rows 0 to 3.
        listSaAtl.add(new Buoy("31003", "Recife, Brazil"));
        listSaAtl.add(new Buoy("31004", "Salvador, Brazil"));
        listSaAtl.add(new Buoy("31005", "Sao Mateus, Brazil"));
        listSaAtl.add(new Buoy("31053", "Rio Grande, Brazil"));


        /****************EUROPE **************/
        //*****************UK - IRELAND************************************************************




        listUkIreland = new ArrayList<>();
        // The trailing comments in this list and in the France list repeat the label argument;
        // changing a label does not update them.
        listUkIreland.add(new Buoy("62305","Brighton, England"));         // Brighton, England
        listUkIreland.add(new Buoy("62107","Penzance, England"));         // Penzance, England
        listUkIreland.add(new Buoy("62303","Pembroke, Wales"));          // Pembroke, wales
        listUkIreland.add(new Buoy("62301","New Quay, Wales"));          // New Quay, wales
        listUkIreland.add(new Buoy("62091","Dublin, Ireland"));          // Dublin, ireland
        listUkIreland.add(new Buoy("62093","Donegal Bay, Ireland"));          // Donegal Bay, ireland
        listUkIreland.add(new Buoy("62164","Aberdeen, Scotland"));          // Aberdeen, scotland
        //**********************************************************************************

        //***********************GREAT LAKES***************************************************
        listGreatLakes = new ArrayList<>();
        // The Great Lakes list runs roughly from Lake Superior through Michigan, Huron and Erie to
        // Ontario in add order.
        listGreatLakes.add(new Buoy("45028", "Duluth, MN"));
        listGreatLakes.add(new Buoy("45023", "Portage Canal, Lake Superior"));
        listGreatLakes.add(new Buoy("45171", "Granite Island, Lake Superior"));
        listGreatLakes.add(new Buoy("45172", "Grand Marais, MN"));
        listGreatLakes.add(new Buoy("45154", "Manitoulin Island, Canada"));
        listGreatLakes.add(new Buoy("WSLM4", "White Shoal Light, MI"));
        listGreatLakes.add(new Buoy("45002", "North Lake Michigan"));
        listGreatLakes.add(new Buoy("C58W3", "Two Rivers, WI"));
        listGreatLakes.add(new Buoy("45013", "Milwaukee, MN"));
        listGreatLakes.add(new Buoy("45170", "Michigan City, IN"));
        listGreatLakes.add(new Buoy("45168", "South Haven, MI"));
        listGreatLakes.add(new Buoy("45161", "Muskegon, MI"));
        listGreatLakes.add(new Buoy("45024", "Ludington, MI"));
        listGreatLakes.add(new Buoy("45022", "Little Traverse Bay, MI"));
        listGreatLakes.add(new Buoy("45003", "Northest of Alpena, MI"));
        listGreatLakes.add(new Buoy("45162", "Alpena, MI"));
        listGreatLakes.add(new Buoy("45163", "Saginaw Bay, MI"));
        listGreatLakes.add(new Buoy("45149", "Lake Huron - South"));
        listGreatLakes.add(new Buoy("45008", "East of Oscoda, MI - Lake Huron"));
        listGreatLakes.add(new Buoy("45137", "Georgian Bay North"));
        listGreatLakes.add(new Buoy("45143", "Georgian Bay South"));
        listGreatLakes.add(new Buoy("45165", "Toldeo, OH"));
        listGreatLakes.add(new Buoy("45005", "Lorain, OH"));
        listGreatLakes.add(new Buoy("45132", "Port Stanley, Lake Erie"));
        listGreatLakes.add(new Buoy("45167", "Erie, PA"));
        listGreatLakes.add(new Buoy("45142", "Buffalo, NY - Lake Erie"));
        listGreatLakes.add(new Buoy("45139", "West Lake Ontario"));
        listGreatLakes.add(new Buoy("45155", "Toronto, CA"));
        listGreatLakes.add(new Buoy("45012", "Central Lake Ontario"));
        listGreatLakes.add(new Buoy("45135", "Prince Edward Island, East Lake Ontario"));

        //**********************SPAIN & PORTUGAL*******************

        listSpain = new ArrayList<>();

        // Spain and Portugal ids share one lowercase prefix followed by digits, and the Portugal
        // entries sit between the northern and southern Spanish ones in add order.
        listSpain.add(new Buoy("sp1103","Costera de Bilbao, Spain"));
        listSpain.add(new Buoy("sp2136","Bilbao-Vizcaya, Spain"));
        listSpain.add(new Buoy("sp2150","Santander, Spain"));
        listSpain.add(new Buoy("sp1117","Guijon, Spain"));
        listSpain.add(new Buoy("sp2242","Cabo de Peñas, Spain"));
        listSpain.add(new Buoy("sp2244","Estaca de Bares, Spain"));
        listSpain.add(new Buoy("sp1239","Langosteira II, Spain"));
        listSpain.add(new Buoy("sp1255","Ribeira, Spain"));
        listSpain.add(new Buoy("sp2248","Cabo Silleiro, Spain"));
        listSpain.add(new Buoy("sp2246","Villano-Sisargas, Spain"));
        listSpain.add(new Buoy("sp1256","Muros, Spain"));
        listSpain.add(new Buoy("sp1250","Cortegada, Spain"));
        listSpain.add(new Buoy("sp1251","Plataforma de Rande, Spain"));
        listSpain.add(new Buoy("sp1252","Isla de Cies, Spain"));
        // Portuguese stations live in listSpain, so they appear only when the Region extra is 14.
        listSpain.add(new Buoy("sp12120","Boya (Raia), Portugal"));
        listSpain.add(new Buoy("sp12110","Lisbon (Monican 1), Portugal"));
        listSpain.add(new Buoy("sp12115","Lisbon (Monican 2), Portugal"));
        listSpain.add(new Buoy("sp12125","Boya Faro, Portugal"));
        listSpain.add(new Buoy("sp2342","Golfo de Cadiz, Spain"));
        listSpain.add(new Buoy("sp1504","Algeciras, Spain"));
        listSpain.add(new Buoy("sp1514","Malaga, Spain"));
        listSpain.add(new Buoy("sp2548","Cabo de Gata, Spain"));
        listSpain.add(new Buoy("sp2610","Cabo de Palos, Spain"));
        listSpain.add(new Buoy("sp2630","Valencia, Spain"));
        listSpain.add(new Buoy("sp1712","Tarragona, Spain"));
        listSpain.add(new Buoy("sp1731","Barcelona II, Spain"));
        listSpain.add(new Buoy("sp3801","Andratx, Mallorca, Spain"));
        listSpain.add(new Buoy("sp3802","Pollença, Mallorca, Spain"));
        listSpain.add(new Buoy("sp3803","Sa Rapita, Mallorca, Spain"));
        listSpain.add(new Buoy("sp2820","Dragonera, Mallorca, Spain"));


        //********************France Buoys****************************************************************
        listFrance = new ArrayList<>();
        // France labels omit a country name, unlike most other lists, so the screen title is the
        // only place the region is named.
        listFrance.add(new Buoy("frCETF98000", "Monaco"));             // Monaco
        listFrance.add(new Buoy("frCETF02B04", "Corsica - West"));      // Corsica - West
        listFrance.add(new Buoy("frCETF02B05", "Corsica - East"));      //Corsica - East
        listFrance.add(new Buoy("fr6100002", "Perpignan Offshore"));    // Perpignan Offshore
        listFrance.add(new Buoy("frCETF06601", "Banyuls"));             // Banyuls
        listFrance.add(new Buoy("frCETF06403", "Saint-Jean-de-Luz"));   // Saint-Jean-de-Luz
        listFrance.add(new Buoy("frCETF06402", "Anglet"));              // Anglet
        listFrance.add(new Buoy("frCETF03302", "Cap Ferret"));          //Cap Ferret
        listFrance.add(new Buoy("frCETF01704", "Oléron Large"));          // Oléron Large
        listFrance.add(new Buoy("frCETF08504", "Nantes"));              // Nantes
        listFrance.add(new Buoy("frCETF04403", "Plateau du Four"));     // Plateau du Four
        listFrance.add(new Buoy("frCETF05602", "Belle-Ile"));           // Belle-Ile
        listFrance.add(new Buoy("frCETF02911", "Les Pierres Noires"));  // Les Pierres Noires
        // These two entries have ids in other shapes than the rest of this list, but they are
        // still shown under the France title for Region 17.
        listFrance.add(new Buoy("fr9HA5209", "West Bay of Biscay"));    // West Bay of Biscay
        listFrance.add(new Buoy("fr62029", "Ireland Shore Offshire"));  //Ireland Shore Offshire



        //********************Italy ***************************************
        listItaly = new ArrayList<>();
        // Italy ids are a lowercase prefix followed by the place name, so an id and its label can
        // be matched by eye.
        listItaly.add(new Buoy("itCarloforte", "Carloforte, Sardinia, Italy"));
        listItaly.add(new Buoy("itImperia", "Imperia, Italy"));
        listItaly.add(new Buoy("itLivorno", "Livorno, Italy"));
        listItaly.add(new Buoy("itCivitavecchia", "Civitavecchia, Italy"));
        listItaly.add(new Buoy("itAnzio", "Anzio, Italy"));
        listItaly.add(new Buoy("itPonza", "Ponza, Italy"));
        listItaly.add(new Buoy("itNapoli", "Napoli, Italy"));
        listItaly.add(new Buoy("itPalinuro", "Palinuro, Italy"));
        listItaly.add(new Buoy("itMessina", "Messina, Sicily, Italy"));
        listItaly.add(new Buoy("itPalermo", "Palermo, Sicily, Italy"));
        listItaly.add(new Buoy("itCatania", "Catania, Sicily, Italy"));
        listItaly.add(new Buoy("itLampedusa", "Lampedusa, Italy"));
        listItaly.add(new Buoy("itCrotone", "Crotone, Italy"));
        listItaly.add(new Buoy("itTaranto", "Taranto, Italy"));
        listItaly.add(new Buoy("itOtranto", "Otranto, Italy"));
        listItaly.add(new Buoy("itVieste", "Vieste, Italy"));
        listItaly.add(new Buoy("itOrtona", "Ortona, Italy"));
        listItaly.add(new Buoy("itAncona", "Ancona, Italy"));
        listItaly.add(new Buoy("itVenezia", "Venezia, Italy"));
        listItaly.add(new Buoy("itTrieste", "Trieste, Italy"));

        listAustralia = new ArrayList<>();
        // Australian ids follow two shapes, underscore-separated for the first group and camel
        // case for the second; both are returned exactly as written here.
        listAustralia.add(new Buoy("ausQld_albatross_bay", "Albatross Bay, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_townsville", "Townsville, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_mackay", "MacKay, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_hay_point", "Hay Point, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_emu_park", "Emu Park, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_gladstone", "Gladstone, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_bundaberg", "Bundaberg, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_mooloolaba", "Mooloolaba, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_caloundra", "Caloundra, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_north_moreton_bay", "North Moreton Bay, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_brisbane", "Brisbane, QLD, Australia"));
        listAustralia.add(new Buoy("ausQld_gold_coast", "Gold Coast, QLD, Australia"));
        listAustralia.add(new Buoy("ausByronBay", "Byron Bay, NSW, Australia"));
        listAustralia.add(new Buoy("ausCoffsHarbour", "Coffs Harbour, NSW, Australia"));
        listAustralia.add(new Buoy("ausCrowdyHead", "Crowdy Head, NSW, Australia"));
        listAustralia.add(new Buoy("ausSydney", "Sydney, NSW, Australia"));
        listAustralia.add(new Buoy("ausPortKembla", "Port Kembla, NSW, Australia"));
        listAustralia.add(new Buoy("ausBatemansBay", "Batemans Bay, NSW, Australia"));
        listAustralia.add(new Buoy("ausEden", "Eden, NSW, Australia"));

    }


    /**
     * Closes without calling setResult, so the starting activity receives RESULT_CANCELED with no
     * data intent.
     */
    @Override

    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, because views
        // inflated earlier would keep the previous theme's attributes.
        if (MainActivity.bBlueMode)
            setTheme(R.style.themeBlueMode);
        else
            setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Fills the lists before the switch below wraps one of them in an adapter.
        initListMap();
        // The layout must contain android.R.id.list for ListActivity and regionListViewTop for the
        // background change further down.
        setContentView(R.layout.activity_region_listview);
        listView = findViewById(android.R.id.list);
        int region;

        // The starting intent must carry extras; this screen reads them only once, here in
        // onCreate.
        Bundle extras = getIntent().getExtras();

        // Bundle.getInt returns 0 when the key is missing, and 0 has no case, so a missing Region
        // extra shows the US Pacific list.
        region = extras.getInt("Region");
        // Region numbers are not contiguous: 7, 12 and any value outside 2 to 17 fall to the
        // default branch. Example: Region 12 shows listUsPac titled strUsPacific.
        switch (region) {
            case 2:
                adapter = new BuoyRegionAdapter(this, listUsPac);
                setTitle(R.string.strUsPacific);
                break;
            case 3:
                adapter = new BuoyRegionAdapter(this, listAlaska);
                setTitle(R.string.strAlaska);
                break;
            case 4:
                adapter = new BuoyRegionAdapter(this, listHawaii);
                setTitle(R.string.strHawaii);
                break;
            case 5:
                adapter = new BuoyRegionAdapter(this, listUsAtl);
                setTitle(R.string.strUsAtlantic);
                break;
            case 6:
                adapter = new BuoyRegionAdapter(this, listGulfMex);
                setTitle(R.string.strGulfOfMexico);
                break;
            case 8:
                adapter = new BuoyRegionAdapter(this, listCaribbean);
                setTitle(R.string.strCaribbean);
                break;
            case 9:
                adapter = new BuoyRegionAdapter(this, listChile);
                setTitle(R.string.strSouthAmPac);
                break;
            case 10:
                adapter = new BuoyRegionAdapter(this, listSaAtl);
                setTitle(R.string.strSouthAmAtl);
                break;
            case 11:
                adapter = new BuoyRegionAdapter(this, listUkIreland);
                setTitle(R.string.strUkIreland);
                break;
            case 13:
                adapter = new BuoyRegionAdapter(this, listGreatLakes);
                setTitle(R.string.strGreatLakes);
                break;
            case 14:
                adapter = new BuoyRegionAdapter(this, listSpain);
                setTitle(R.string.strSpainPortugal);
                break;
            case 15:
                adapter = new BuoyRegionAdapter(this, listItaly);
                setTitle(R.string.strItaly);
                break;
            case 16:
                adapter = new BuoyRegionAdapter(this, listAustralia);
                setTitle(R.string.australia);
                break;
            case 17:
                adapter = new BuoyRegionAdapter(this, listFrance);
                // getString here yields the same title text as passing the resource id, as the
                // other cases do.
                setTitle(getString(R.string.strFrance));
                break;
            // The default repeats case 2, so every unmatched Region value still leaves adapter
            // non-null before setAdapter.
            default:
                adapter = new BuoyRegionAdapter(this, listUsPac);
                setTitle(R.string.strUsPacific);
                break;

        }
        // In blue mode the top view keeps whatever background the blue theme and layout give it;
        // otherwise it is painted black here.
        if (!MainActivity.bBlueMode) {
            findViewById(R.id.regionListViewTop).setBackgroundColor(Color.BLACK);
        }

        // The adapter is attached before the listeners, and both listeners resolve positions
        // through this same list.
        listView.setAdapter(adapter);

        // OnItemClickListener is to process results

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Runs on a normal tap and ends this activity, so at most one id is returned per
            // visit.
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                String theBuoyId;
                // getItemAtPosition asks the attached adapter for the item at that row, and the
                // cast requires that item to be a Buoy. Example: Region 13, position 2 gives the
                // Granite Island entry, so "45171" is returned.
                theBuoyId = ((Buoy) listView.getItemAtPosition(position)).id;

                // A bare Intent with no target is enough here, since it only carries the result
                // data back to the caller.
                Intent intent = new Intent();
                intent.putExtra("BUOYID", theBuoyId);
                // The caller reads the chosen id from the "BUOYID" extra.
                setResult(RESULT_OK, intent);
                // finish must follow setResult; the caller's onActivityResult then receives
                // RESULT_OK with this intent.
                finish();
            }

        });

        // A long press offers to add the pressed station to favorites instead of returning it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int thePosition, long id) {

                // The popup is anchored to the pressed row, so it opens next to that entry.
                PopupMenu popup = new PopupMenu(adapterView.getContext(), view);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // thePosition is captured when the long press happens, so the id comes
                        // from the pressed row even though the menu item is chosen later.
                        String s = adapter.getBuoyId(thePosition);
                        // indexOf returning -1 means the id is not yet a favorite. Example:
                        // long-pressing the same buoy twice adds it once, and the second attempt
                        // shows no toast and changes nothing.
                        if(MainActivity.favList.indexOf(s) == -1) {
                            // favList is a static field of MainActivity, so the addition is
                            // visible there as soon as this screen closes.
                            MainActivity.favList.add(s);
                            Toast.makeText(getApplicationContext(), getString(R.string.added_to_favorites), Toast.LENGTH_SHORT).show();
                        }

                        // The screen stays open after adding a favorite; only a normal tap returns
                        // a result.
                        return false;
                    }
                });

                // The menu must be inflated before show. The click listener ignores which MenuItem
                // was chosen, so any item in this menu performs the same add.
                popup.inflate(R.menu.menu_favorites_popup_add);
                popup.show();

                // Returning true consumes the long press, so the tap listener does not also fire
                // and the activity is not finished by this gesture.
                return true;
            }
        });

    }




    /**
     * Up navigation closes this screen directly without setting a result, like onBackPressed.
     */
    @Override
    public boolean onNavigateUp() {
        // Returning true after finish reports that navigation was handled, so no parent activity
        // is launched from here.
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item gets special handling; any other id falls through the switch
        // untouched.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the Activity implementation, not this class's onBackPressed override, and
                // no result is set before it.
                super.onBackPressed();
                break;
        }
        // True is returned for every item, including ones not matched above, so they are treated
        // as handled.
        return true;
    }
}
