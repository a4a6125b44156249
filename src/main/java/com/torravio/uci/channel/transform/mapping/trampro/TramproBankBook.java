/*
 * Turns teller bank-book output frames into printable passbook text, with "|" ending each line,
 * and picks the layout from the origin's structure name. For the salidaTrampro structures, a frame
 * that opens with a yyyy/MM/dd date goes straight to bankBook as fixed detail slots; any other
 * frame first passes through header. For salidaTrampro27, updateBankBook writes the O-OK-ERROR
 * status and the host message to destiny, walks 47-character records and stores the last balance
 * as SALDO. Each printed line resolves its mnemonic to a TExternalDescriptionTransaction
 * description and pads its fields to widths read from ReceiveProperties.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.Helper;
import com.torravio.common.properties.ReceiveProperties;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransaction;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransactionKey;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class TramproBankBook extends FieldTransform {
	/**
	 * This pattern decides whether a frame starts with a date, and it also reads O-certif-DATE in
	 * bankBook.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	private static final String SPACES = "     ";
	private static final String ANOTHERSPACES = "        ";
	/**
	 * This system code is paired with each mnemonic to build the description lookup key.
	 */
	private static final String TRAMPO="TPR";

	/**
	 * Every method that formats this date parses it first, so no value carries meaning between
	 * calls.
	 */
	private Date date1 = null;

	public Object transform(Map<String, Object> pParameters) throws Exception {
		String structure = this.origin.getStructure();
		// parse only needs the leading text to match. If the first ten characters read as
		// yyyy/MM/dd, the frame holds detail slots only; otherwise it carries a header first.
		if (structure.compareTo("salidaTrampro") == 0 || structure.compareTo("salidaTrampro22") == 0) {
			String trama = this.origin.getFieldValue("trama").toString();
			String date = trama.substring(0, 10);
			String total=null;
			try {
				  date1 = formatter.parse(date);
				  // Only this detail-only result gets the " | |" prefix; the header path returns
				  // its text unchanged.
				  total = " | |"+bankBook(null, trama);	
			} catch (ParseException e) {
				total=header(trama);
			}

			return total;
		} else if (structure.compareTo("salidaTrampro27") == 0) {
			String error = this.origin.getFieldValue("O-OK-ERROR").toString();
			if (error.compareTo("E")==0) {
				return updateBankBook(error);
			  } else if (error.compareTo("A")==0) {
				  return updateBankBook(error);
			  } else if (error.compareTo("")==0) {
					// An empty status posts "A" and prints nothing. Any other status, or any other
					// structure, falls through to null.
					destiny.setFieldValue("ctl:{CAMPO}", "ctl:POSTEO","A");
					return "";
			  }
		}
		return null;
	}

    /**
     * Prints the structure-27 movement records when the frame opens with a date. Otherwise header1
     * splits off a header and hands the rest to the three-argument overload.
     */
    private String updateBankBook(String error) throws Exception {
    	ReceiveProperties rp = ReceiveProperties.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(rp.getValue("bankbook.fecha.format"));
        int lDes = rp.getIntValue("bankbook.transaccion.length");
        int lFech = rp.getIntValue("bankbook.fecha.length");
        int lMon=  ReceiveProperties.getInstance().getIntValue("bankbook.monto.length");
        int lBalace=ReceiveProperties.getInstance().getIntValue("bankbook.saldo.length");
        int i;
        String line = null;
        String balance = null;
        String signal;
        String movement;
        String transaction;
        String nemonic;

        // The status and the message reach destiny before any parsing, so they are written even
        // when formatting fails later.
        destiny.setFieldValue("ctl:{CAMPO}","ctl:POSTEO",error);
        String trama = origin.getFieldValue("trama").toString();
        String message=origin.getFieldValue("O-MENSAJE").toString().trim();
        destiny.setFieldValue("rsp:userMessage",message);

        String date = trama.substring(0, 10);
        try {
        	date1 = formatter.parse(date);
        } catch (ParseException e) {
        	// header1's text has twelve spaces before the account (eight plus the four it adds).
        	// Cutting four leaves eight, the indent that header uses.
        	return header1(trama, error).substring(4);
        }

        // Only the first record's date is used, so every line prints that one date.
        String transactionDate = textFormatter(sdf.format(date1), lFech, 0);
        try {
        // Each record is 47 characters: date 0-9, amount 10-23, sign at 24, balance 25-39 and
        // mnemonic 41-46. A 94-character frame runs the loop twice and stops on an empty
        // remainder.
        do {
              i=0;
              signal = trama.substring(24, 25);
              // A minus sign selects textFormatter's signed layout for the amount. The balance is
              // always padded unsigned.
              if (signal.compareTo("-") == 0)
            	  i=1;
              movement = textFormatter(trama.substring(10, 24), lMon, i);
              balance = textFormatter(trama.substring(25, 40), lBalace, 0);
              nemonic = trama.substring(41, 47).trim();

              TExternalDescriptionTransactionKey trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic);
              TExternalDescriptionTransaction description = Helper.getSession()
                      .get(TExternalDescriptionTransaction.class, trampro);
              // If no description is found, the raw mnemonic is printed instead.
              transaction = textFormatter(description == null ? nemonic : description.getDescripcion(), lDes, 0);
              if (line==null)
                 line = transaction+transactionDate+SPACES+movement+" "+balance+"|";
              else
                 line += transaction+transactionDate+SPACES+movement+" "+balance+"|";
              // A remainder that is not empty but shorter than 47 makes a substring throw. The
              // catch ends the loop, keeps the lines already built and skips SALDO.
              trama = trama.substring(47);
              } while (trama.length() > 0);

         destiny.setFieldValue("SALDO", balance);
      	} catch (StringIndexOutOfBoundsException ex){ }
        return " | |"+line;
	}

    /**
     * Runs the same record loop on the part that follows a header. An unparseable first date
     * throws ParseException to the caller, and the result is the header followed by the lines,
     * with no " | |" prefix.
     */
    private String updateBankBook(String error, String header, String trama) throws Exception {
    	ReceiveProperties rp = ReceiveProperties.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(rp.getValue("bankbook.fecha.format"));
        int lDes = rp.getIntValue("bankbook.transaccion.length");
        int lFech = rp.getIntValue("bankbook.fecha.length");
        int lMon=  ReceiveProperties.getInstance().getIntValue("bankbook.monto.length");
        int lBalace=ReceiveProperties.getInstance().getIntValue("bankbook.saldo.length");

        int i;
        String line = null;
        String balance = null;
        String signal;
        String movement;
        String transaction;
        String nemonic;

        destiny.setFieldValue("ctl:{CAMPO}","ctl:POSTEO",error);
        String message=origin.getFieldValue("O-MENSAJE").toString().trim();
        destiny.setFieldValue("rsp:userMessage",message);

        String date = trama.substring(0, 10);

        date1 = formatter.parse(date);

        String transactionDate = textFormatter(sdf.format(date1), lFech, 0);
        try {
        do {
              i=0;
              signal = trama.substring(24, 25);
              if (signal.compareTo("-") == 0)
            	  i=1;
              movement = textFormatter(trama.substring(10, 24), lMon, i);
              balance = textFormatter(trama.substring(25, 40), lBalace, 0);
              nemonic = trama.substring(41, 47).trim();

              TExternalDescriptionTransactionKey trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic);
              TExternalDescriptionTransaction description = Helper.getSession()
                      .get(TExternalDescriptionTransaction.class, trampro);
              transaction = textFormatter(description == null ? nemonic : description.getDescripcion(), lDes, 0);
              if (line==null)
                 line = transaction+transactionDate+SPACES+movement+" "+balance+"|";
              else
                 line += transaction+transactionDate+SPACES+movement+" "+balance+"|";
              trama = trama.substring(47);
              } while (trama.length() > 0);

         destiny.setFieldValue("SALDO", balance);
      	} catch (StringIndexOutOfBoundsException ex){ }
        return header+line;
	}

	/**
	 * Structure-27 header layout: account 0-9, customer 44-94, previous balance 100-119, and
	 * records from 141 on.
	 */
	private String header1(String trama, String error) throws Exception {
		   String account = trama.substring(0, 10).trim()+ "|";
		    account = "    " + account;
	        String costumer = trama.substring(44, 95).trim();
	        String previousAmount = "      SALDO ANTERIOR:  "+trama.substring(100, 120).trim();
	        String header = ANOTHERSPACES + account +ANOTHERSPACES+costumer+previousAmount+"|";
	        String subtrama=trama.substring(141,trama.length());

	        return   updateBankBook(error, header, subtrama);
	}

	/**
	 * Header layout for the salidaTrampro structures: account 0-19, customer 21-81, previous
	 * balance 94-111, and detail slots from 141 on.
	 */
	private String header(String trama) throws Exception {
	   String account = trama.substring(0, 20).trim()+ "|";
        String costumer = trama.substring(21, 82).trim();
        String previousAmount = "      SALDO ANTERIOR:  "+trama.substring(94, 112).trim();
        String header = ANOTHERSPACES + account +ANOTHERSPACES+costumer+previousAmount+"|";
        String subtrama=trama.substring(141,trama.length());

        return bankBook(header, subtrama);
	}

	/**
	 * Builds up to four lines from 47-character slots. The first slot is always printed; a later
	 * slot is printed only when its mnemonic is not blank. Every line uses the O-certif-DATE date,
	 * and the sign character is not examined.
	 */
	private String bankBook(String header, String trama) throws Exception {
        ReceiveProperties rp = ReceiveProperties.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(rp.getValue("bankbook.fecha.format"));
        int lDes = rp.getIntValue("bankbook.transaccion.length");
        int lFech = rp.getIntValue("bankbook.fecha.length");
        int lMon=  ReceiveProperties.getInstance().getIntValue("bankbook.monto.length");
        int lBalace=ReceiveProperties.getInstance().getIntValue("bankbook.saldo.length");
        String date = origin.getFieldValue("O-certif-DATE").toString();
        date1 = formatter.parse(date);
        String transactionDate = textFormatter(sdf.format(date1), lFech, 0);
        // Slot n (0 to 3) starts at offset 47*n. Within it, the amount is at 10-23, the balance at
        // 25-39 and the mnemonic at 41-46, so slot 1 reads 57-70, 72-86 and 88-93.
        String nemonic = trama.substring(41, 47).trim();
        TExternalDescriptionTransactionKey trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic);
        TExternalDescriptionTransaction description = Helper.getSession()
                .get(TExternalDescriptionTransaction.class, trampro);
        String transaction = description == null ? nemonic : description.getDescripcion();
        nemonic = textFormatter(transaction, lDes, 0);
        String amount = textFormatter(trama.substring(10, 24), lMon, 0);
        String balance = textFormatter(trama.substring(25, 40), lBalace, 0);
        String line = lineFormatter(nemonic, transactionDate, amount, balance);
      	// If the frame is too short for slot 1, 2 or 3, the code throws inside this block and
      	// returns the lines built so far. A frame too short for slot 0 throws out of the method.
      	try {
           if (trama.substring(88, 94).trim().length() != 0) {
              String nemonic1 = trama.substring(88, 94).trim();
              trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic1);
              description = Helper.getSession()
                      .get(TExternalDescriptionTransaction.class, trampro);
              transaction = description == null ? nemonic1 : description.getDescripcion();
              nemonic1 = textFormatter(transaction, lDes, 0);
              String amount1 = textFormatter(trama.substring(57, 71), lMon, 0);
              String balance1 = textFormatter(trama.substring(72, 87), lBalace, 0);
              line += lineFormatter(nemonic1, transactionDate, amount1, balance1);
           }
           if (trama.substring(135, 141).trim().length() != 0) {
              String nemonic2 = trama.substring(135, 141).trim();
              trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic2);
              description = Helper.getSession()
                      .get(TExternalDescriptionTransaction.class, trampro);
              transaction = description == null ? nemonic2 : description.getDescripcion();
              nemonic2 = textFormatter(transaction, lDes, 0);
              String amount2 = textFormatter(trama.substring(104, 118), lMon, 0);
              String balance2 = textFormatter(trama.substring(119, 134), lBalace, 0);
              line += lineFormatter(nemonic2, transactionDate, amount2, balance2);
           }
           if (trama.substring(182, 188).trim().length() != 0) {
              String nemonic3 = trama.substring(182, 188).trim();
              trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic3);
              description = Helper.getSession()
                      .get(TExternalDescriptionTransaction.class, trampro);
              transaction = description == null ? nemonic3 : description.getDescripcion();
              nemonic3 = textFormatter(transaction, lDes, 0);
              String amount3 = textFormatter(trama.substring(151, 165), lMon, 0);
              String balance3 = textFormatter(trama.substring(166, 181), lBalace, 0);
              line += lineFormatter(nemonic3, transactionDate, amount3, balance3);
           }
       	} catch (StringIndexOutOfBoundsException ex){ }
       	// transform passes a null header for detail-only frames.
       	if (header==null)
       		return line;
           return header+line;
    }

    private String lineFormatter(String transaction, String date, String amount, String balance) throws Exception {
        return transaction+date+SPACES+amount+" "+balance+"|";
    }

	/**
	 * Pads text to size. For i == 1 the trimmed value gets a leading minus, is right-aligned in
	 * size columns, then moved four columns left with four trailing spaces. For example, "125.00"
	 * with size 12 becomes " -125.00    ". No characters are lost only when size is at least four
	 * more than the signed length.
	 */
	private String textFormatter(String text, int size,int i) throws Exception {
		if (i  == 1) {
		    text = text.trim();
			text ="-" + text;
		   	while (text.length() < size)
			   	text = " " + text;
		   	text =  text.substring(4)+"    ";
		   	return  text;
	    }
		   	// Otherwise the text is left-aligned and padded on the right. Text longer than size is
		   	// returned whole.
		   	while (text.length() < size)
		       text = text + " ";
	   return text;
	}

}
