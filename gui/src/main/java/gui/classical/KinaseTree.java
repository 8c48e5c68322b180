/*
 * Builds a Swing tree of kinase families from the table that KinaseFamilyAnalyser reads once at
 * construction. Each family's slash-separated path becomes up to four nested nodes under one of
 * two top branches. getRoot files a first level under Tyrosine Kinase when its name is TK and
 * under Serine/Threonine Kinase otherwise. getCheckRoot builds CheckNode objects tagged with the
 * family code and files them by that code. Both methods rebuild the tree from scratch on every
 * call, using local lists that let a repeated name at a level reuse its node.
 */
package gui.classical;

import gui.CheckNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

public class KinaseTree {
  /**
   * KinaseFamily objects in file order; both tree builders walk this list.
   */
  private LinkedList kinaseClanList;

  public KinaseTree() {
    KinaseFamilyAnalyser kinaseFamilyAnalyser = new KinaseFamilyAnalyser();
    kinaseClanList = kinaseFamilyAnalyser.getKinaseFamilyList();
  }

  public LinkedList getKinaseClanList() {
    return kinaseClanList;
  }

  /**
   * Example: families with paths X/P and X/Q give one X node under Serine/Threonine Kinase with P
   * and Q as its children, since the second path finds X in firstLevelList and adds Q under it.
   */
  public DefaultMutableTreeNode getRoot() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Phosphorylation Kinase");
    DefaultMutableTreeNode TyrosineKinase = new DefaultMutableTreeNode("Tyrosine Kinase");
    DefaultMutableTreeNode SerinethreonineKinase = new DefaultMutableTreeNode("Serine/Threonine Kinase");
    root.add(SerinethreonineKinase);
    root.add(TyrosineKinase);

    DefaultMutableTreeNode firstClan;
    DefaultMutableTreeNode secondClan;
    DefaultMutableTreeNode thirdClan;
    DefaultMutableTreeNode forthClan;

    String firstClanStr;
    String secondClanStr;
    String thirdClanStr;
    String forthClanStr;

    // To avoid some node repetition
    LinkedList firstLevelList = new LinkedList();
    // Each list holds every node made at its level across all families, not per parent. A name met
    // again at level 2 therefore reuses the first node with that name even under a different
    // level-1 node, and its later children join that node.
    LinkedList secondLevelList = new LinkedList();
    LinkedList thirdLevelList = new LinkedList();
    LinkedList forthLevelList = new LinkedList();

    for (Iterator it = kinaseClanList.iterator(); it.hasNext();) {
      KinaseFamily item = (KinaseFamily) it.next();
      StringTokenizer st = new StringTokenizer(item.getFamily(), "/");

      // Placeholder nodes stand in when a path is shorter than four levels; the unused ones stay
      // detached. Each level runs only after the level above has set its node.
      firstClan = new DefaultMutableTreeNode();
      secondClan = new DefaultMutableTreeNode();
      thirdClan = new DefaultMutableTreeNode();
      forthClan = new DefaultMutableTreeNode();

      // level 1
      if (st.hasMoreTokens()) {
        firstClanStr = st.nextToken();
        boolean isExist = false;
        // The loop does not stop at a match; each name is added to the list once, so at most one
        // node matches.
        for (Iterator firstIt = firstLevelList.iterator(); firstIt.hasNext();) {
          DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) firstIt.next();
          if (firstNode.getUserObject().equals(firstClanStr)) {
            firstClan = firstNode;
            isExist = true;
          }
        }
        if (!isExist) {
          firstClan = new DefaultMutableTreeNode(firstClanStr);
          if (firstClanStr.equals("TK")) {
            TyrosineKinase.add(firstClan);
          } else {
            SerinethreonineKinase.add(firstClan);
          }

          firstLevelList.add(firstClan);
        }
      }

      // level 2
      if (st.hasMoreTokens()) {
        secondClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator secondIt = secondLevelList.iterator(); secondIt.hasNext();) {
          DefaultMutableTreeNode secondNode = (DefaultMutableTreeNode) secondIt.next();

          if (secondNode.getUserObject().equals(secondClanStr)) {
            secondClan = secondNode;
            isExist = true;
          }
        }

        if (!isExist) {
          secondClan = new DefaultMutableTreeNode(secondClanStr);
          // firstClan is either the node just found or the one just made at level 1, so the new
          // node goes under this family's own level-1 parent.
          firstClan.add(secondClan);
          secondLevelList.add(secondClan);
        }
      }

      // level 3
      if (st.hasMoreTokens()) {
        thirdClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator thirdIt = thirdLevelList.iterator(); thirdIt.hasNext();) {
          DefaultMutableTreeNode thirdNode = (DefaultMutableTreeNode) thirdIt.next();
          if (thirdNode.getUserObject().equals(thirdClanStr)) {
            thirdClan = thirdNode;
            isExist = true;
          }
        }

        if (!isExist) {
          thirdClan = new DefaultMutableTreeNode(thirdClanStr);
          secondClan.add(thirdClan);
          thirdLevelList.add(thirdClan);
        }
      }

      // level 4
      if (st.hasMoreTokens()) {
        // A fifth or later token is never read, so deeper paths end at this level.
        forthClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator forthIt = forthLevelList.iterator(); forthIt.hasNext();) {
          DefaultMutableTreeNode forthNode = (DefaultMutableTreeNode) forthIt.next();
          if (forthNode.getUserObject().equals(forthClanStr)) {
            forthClan = forthNode;
            isExist = true;
          }
        }

        if (!isExist) {
          forthClan = new DefaultMutableTreeNode(forthClanStr);
          thirdClan.add(forthClan);
          forthLevelList.add(forthClan);
        }
      }
    }

    // A top branch stays empty if no family path falls under it; leaves are path names, not
    // KinaseFamily objects.
    return root;
  }

  // to builld CheckNode root
  public CheckNode getCheckRoot() {
    LinkedList firstLevelList = new LinkedList();
    LinkedList secondLevelList = new LinkedList();
    LinkedList thirdLevelList = new LinkedList();
    LinkedList forthLevelList = new LinkedList();

    CheckNode root = new CheckNode("Phosphorylation Kinase");
    CheckNode TyrosineKinase = new CheckNode("Tyrosine Kinase");
    CheckNode SerinethreonineKinase = new CheckNode("Serine/Threonine Kinase");
    root.add(SerinethreonineKinase);
    root.add(TyrosineKinase);

    CheckNode firstClan;
    CheckNode secondClan;
    CheckNode thirdClan;
    CheckNode forthClan;

    String firstClanStr;
    String secondClanStr;
    String thirdClanStr;
    String forthClanStr;

    for (Iterator it = kinaseClanList.iterator(); it.hasNext();) {
      KinaseFamily item = (KinaseFamily) it.next();
      // The code selects the top branch and tags every node made for this family.
      String code = item.getCode();
      StringTokenizer st = new StringTokenizer(item.getFamily(), "/");

      // As in getRoot, these are placeholders; the unused ones stay detached.
      firstClan = new CheckNode();
      secondClan = new CheckNode();
      thirdClan = new CheckNode();
      forthClan = new CheckNode();

      // level 1
      if (st.hasMoreTokens()) {
        firstClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator firstIt = firstLevelList.iterator(); firstIt.hasNext();) {
          CheckNode firstNode = (CheckNode) firstIt.next();
          if (firstNode.getUserObject().equals(firstClanStr) && firstNode.getCode().equals(code)) {
            firstClan = firstNode;
            isExist = true;
          }
        }
        if (!isExist) {
          firstClan = new CheckNode(firstClanStr);
          firstClan.setCode(code);
          // Only codes Y and ST attach the new level-1 node. With any other code it joins no
          // branch, so it and the nodes below it never reach root, though it is still kept in
          // firstLevelList for reuse.
          if (code.equals("Y"))
            TyrosineKinase.add(firstClan);
          if (code.equals("ST"))
            SerinethreonineKinase.add(firstClan);

          firstLevelList.add(firstClan);
        }
      }

      // level 2
      if (st.hasMoreTokens()) {
        secondClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator secondIt = secondLevelList.iterator(); secondIt.hasNext();) {
          CheckNode secondNode = (CheckNode) secondIt.next();
          // The code check also applies below the first level, so a level-2 name shared by a Y
          // family and an ST family gives two nodes, each under its own parent.
          if (secondNode.getUserObject().equals(secondClanStr) && secondNode.getCode().equals(code)) {
            secondClan = secondNode;
            isExist = true;
          }
        }

        if (!isExist) {
          secondClan = new CheckNode(secondClanStr);
          secondClan.setCode(code);
          firstClan.add(secondClan);
          secondLevelList.add(secondClan);
        }
      }

      // level 3
      if (st.hasMoreTokens()) {
        thirdClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator thirdIt = thirdLevelList.iterator(); thirdIt.hasNext();) {
          CheckNode thirdNode = (CheckNode) thirdIt.next();
          if (thirdNode.getUserObject().equals(thirdClanStr) && thirdNode.getCode().equals(code)) {
            thirdClan = thirdNode;
            isExist = true;
          }
        }

        if (!isExist) {
          thirdClan = new CheckNode(thirdClanStr);
          thirdClan.setCode(code);
          secondClan.add(thirdClan);
          thirdLevelList.add(thirdClan);
        }
      }

      // level 4
      if (st.hasMoreTokens()) {
        forthClanStr = st.nextToken();
        boolean isExist = false;
        for (Iterator forthIt = forthLevelList.iterator(); forthIt.hasNext();) {
          CheckNode forthNode = (CheckNode) forthIt.next();
          if (forthNode.getUserObject().equals(forthClanStr) && forthNode.getCode().equals(code)) {
            forthClan = forthNode;
            isExist = true;
          }
        }

        if (!isExist) {
          forthClan = new CheckNode(forthClanStr);
          forthClan.setCode(code);
          thirdClan.add(forthClan);
          forthLevelList.add(forthClan);
        }
      }
    }

    // Root's children are Serine/Threonine Kinase then Tyrosine Kinase, in the order they were
    // added.
    return root;
  }
}
