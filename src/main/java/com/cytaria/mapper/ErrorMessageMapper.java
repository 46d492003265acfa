/*
 * Translates a server error or terminate string into display text by exact match against a fixed
 * table, and hands back the input unchanged when no entry matches. Keys carry either an "Error : "
 * or a "Terminate : " prefix followed by a code, and the whole string must match, including spaces
 * and case.
 */
package com.cytaria.mapper;

/**
 * Holds no fields, so any instance gives the same result for the same input.
 */
public class ErrorMessageMapper {
    /**
     * Expects the full string as received, prefix included; a bare code such as "CT001" matches no
     * case and comes back as is. Passing null makes the String switch throw a NullPointerException
     * rather than reach the fallback.
     */
    public String toErrorMessage(String error){
        // Each case returns directly, so there is no fall-through between labels and the order of
        // the cases does not change any result.
        switch (error) {
            // The CT group runs from CT001 to CT034 with gaps: CT018 to CT021, CT023 and CT024
            // have no case, so they reach the final return and are shown in raw form.
            case "Error : CT001":
                return "Missing Parameters";
            case "Error : CT002":
                return "Invalid Request";
            case "Error : CT003":
                return "Player already seated on the network";
            case "Error : CT004":
                return "Seat already reserved";
            case "Error : CT005":
                return "Invalid Seat";
            case "Error : CT006":
                return "Player already seated";
            case "Error : CT007":
                return "Player is not allowed to take seat";
            case "Error : CT008":
                return "Wallet Error";
            case "Error : CT009":
                return "Someone from same IP address is already seated";
            case "Error : CT010":
                return "Timer Expired";
            case "Error : CT011":
                return "Player is not on the table";
            case "Error : CT012":
                return "Topup failed because stack is more than max buy in";
            case "Error : CT013":
                return "Insufficient balance in poker money";
            case "Error : CT014":
                return "Topup is in progress";
            case "Error : CT015":
                return "Player is not sitting out";
            case "Error : CT016":
                return "ErrorMessageReBuyWithoutRequest";
            case "Error : CT017":
                return "Player already in waiting queue";
            case "Error : CT022":
                return "Leave table is in progress";
            case "Error : CT025":
                return "Seat Not reserved";
            case "Error : CT026":
                return "Player is not in waiting list";
            case "Error : CT027":
                return "Player Seating is in progress";
            case "Error : CT028":
                return "Re-Buy request is in progress";
            case "Error : CT029":
                return "Re-Buy in progress";
            case "Error : CT030":
                return "Reserve is already in progress";
            case "Error : CT031":
                return "Our systems are upgrading please wait.";
            case "Error : CT032":
                return "Table Not Empty";
            case "Error : CT033":
                return "Rebuy is not applicable";
            case "Error : CT034":
                return "You Cannot Topup During Sitout.";
            // TT001 through TT029 all have a case, and some texts repeat the CT group, so CT001
            // and TT001 both give "Missing Parameters" and CT002 and TT002 both give "Invalid
            // Request"; the returned text alone does not tell which code produced it.
            case "Error : TT001":
                return "Missing Parameters";
            case "Error : TT002":
                return "Invalid Request";
            case "Error : TT003":
                return "Player is already registered";
            case "Error : TT004":
                return "No more entries allowed";
            case "Error : TT005":
                return "No more re-retries allowed";
            case "Error : TT006":
                return "Currently not registering";
            case "Error : TT007":
                return "Player not registered";
            case "Error : TT008":
                return "Can not cancel in current state";
            case "Error : TT009":
                return "Already aborted";
            case "Error : TT010":
                return "Can not abort in current state";
            case "Error : TT011":
                return "User not Logged in";
            case "Error : TT012":
                return "Message not valid";
            case "Error : TT013":
                return "Player is already registered on the network";
            case "Error : TT014":
                return "ReBuy already in progress";
            case "Error : TT015":
                return "The stack is more than minimum allowed";
            case "Error : TT016":
                return "Rebuy Limit has exceeded";
            case "Error : TT017":
                return "Rebuy time is over";
            case "Error : TT018":
                return "Rebuy is not Allowed";
            case "Error : TT019":
                return "No seat found";
            case "Error : TT020":
                return "Player is not seated";
            case "Error : TT021":
                return "Stack is not zero";
            case "Error : TT022":
                return "Hand is Running";
            case "Error : TT023":
                return "Add on already done";
            case "Error : TT024":
                return "Add on is not allowed";
            case "Error : TT025":
                return "Player already sitting out";
            case "Error : TT026":
                return "Player is not seated!";
            case "Error : TT027":
                return "Wallet Error!!";
            case "Error : TT028":
                return "Insufficient funds";
            case "Error : TT029":
                return "Invalid ticket";
            // Terminate codes form two groups of six, L001 to L006 here and H001 to H006 below.
            case "Terminate : L001":
                return "Invalid User !";
            case "Terminate : L002":
                return "Player is active on different domain , Logging out!";
            case "Terminate : L003":
                return "Connection has expired!";
            case "Terminate : L004":
                return "Session Id not provided!";
            case "Terminate : L005":
                return "User logged out!";
            case "Terminate : L006":
                return "New connection established ! , logging out";
            // Mirrors the L group entry for entry, so "Terminate : L003" and "Terminate : H003"
            // both return "Connection has expired!"; a text changed in one group does not change
            // the other.
            case "Terminate : H001":
                return "Invalid User !";
            case "Terminate : H002":
                return "Player is active on different domain , Logging out!";
            case "Terminate : H003":
                return "Connection has expired!";
            case "Terminate : H004":
                return "Session Id not provided!";
            case "Terminate : H005":
                return "User logged out!";
            case "Terminate : H006":
                return "New connection established ! , logging out";
            // CC codes are sparse: only CC000, CC001, CC007 to CC011 and CC014 to CC019 are
            // listed, so for example "Error : CC005" falls back to itself.
            case "Error : CC000":
                return "Error!";
            case "Error : CC001":
                return "Bad request!";
            case "Error : CC007":
                return "User Logged in from another domain!";
            case "Error : CC008":
                return "Login Error!";
            case "Error : CC009":
                return "Token has expired!";
            case "Error : CC010":
                return "Invalid Token!";
            case "Error : CC011":
                return "Token has been revoked!";
            case "Error : CC014":
                return "Invalid User!";
            case "Error : CC015":
                return "Login is banned for this user";
            case "Error : CC016":
                return "Publish Error!";
            case "Error : CC017":
                return "Room ID already exists";
            case "Error : CC018":
                return "Something is wrong. Please Try Again Later!";
            case "Error : CC019":
                return "Room not available";

            // These keys share their codes with the terminate H group but use the "Error : "
            // prefix, so "Error : H001" yields "Bad Request" while "Terminate : H001" yields
            // "Invalid User !"; the prefix decides which text is chosen.
            case "Error : H001":
                return "Bad Request";
            case "Error : H002":
                return "Invalid Request";
            case "Error : H003":
                return "Poker Room Not Available";
            case "Error : H004":
                return "Wallet Error";
            case "Error : H005":
                return "No Table Available";
            case "Error : H006":
                return "Player is Banned";

        }
        // Fallback for every unmatched string, including the gaps noted above: the original text
        // is returned, so a non-null input always yields a non-null message, possibly the raw
        // code.
        return error;
    }
}
